package app.ads.review;

import app.related.DebugLog;
import c.c.b.c.a.h.b_2;

public final class InAppRequestFailureListener implements b_2 {
  @Override
  public void a(Exception e) {
    String lifecycleTag = "Review";
    String message = "In-App Request Failed";
    // No separator is added, and a null exception message is appended as "null".
    message += e.getMessage();
    DebugLog.log(lifecycleTag, message);
  }
}
