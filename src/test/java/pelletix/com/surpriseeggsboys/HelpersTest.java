package pelletix.com.surpriseeggsboys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import app.ads.review.ReviewUtils;
import app.async.FailureFallback;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void onlyTheFiveBodyMethodsHaveABodyAndOnlyGetAndHeadAllowNone() {
        for (String method : new String[] {"POST", "PATCH", "PUT", "DELETE", "MOVE"}) {
            assertTrue(method, ReviewUtils.hasBody(method));
            assertTrue(method, ReviewUtils.allowsBody(method));
        }
        for (String method : new String[] {"GET", "HEAD"}) {
            assertFalse(method, ReviewUtils.hasBody(method));
            assertFalse(method, ReviewUtils.allowsBody(method));
        }
        // case-sensitive; unknown methods allow a body but have none
        assertFalse(ReviewUtils.hasBody("post"));
        assertTrue(ReviewUtils.allowsBody("get"));
        assertFalse(ReviewUtils.hasBody("OPTIONS"));
        assertTrue(ReviewUtils.allowsBody("OPTIONS"));
    }

    @Test
    public void theRequestPathKeepsAnEncodedQuery() {
        assertEquals("/a/b?x=1&y=%20z", ReviewUtils.requestPath(HttpUrl.get("http://host/a/b?x=1&y=%20z")));
        assertEquals("/a", ReviewUtils.requestPath(HttpUrl.get("http://host/a")));
        assertEquals("/", ReviewUtils.requestPath(HttpUrl.get("http://host")));
        assertEquals("/a?", ReviewUtils.requestPath(HttpUrl.get("http://host/a?")));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpAreScaledByTheDisplayDensity() {
        assertEquals(32f, ReviewUtils.dpToPx(16, RuntimeEnvironment.getApplication()), 0.001f);
    }

    @Test
    public void theFailureFallbackHandsOnAThrowableAndAnswersNull() throws Exception {
        List<Throwable> handled = new ArrayList<>();
        FailureFallback fallback = new FailureFallback(handled::add);
        IllegalStateException failure = new IllegalStateException("failed");
        assertNull(fallback.zza(failure).get());
        assertSame(failure, handled.get(0));

        assertThrows(ClassCastException.class, () -> fallback.zza("not a throwable"));
        assertEquals(1, handled.size());
    }
}
