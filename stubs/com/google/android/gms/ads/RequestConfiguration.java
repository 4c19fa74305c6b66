// Stand-in for the AdMob SDK's request configuration: holds what the app sets.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public final int tagForChildDirectedTreatment;
    public final List<String> testDeviceIds;

    RequestConfiguration(int tagForChildDirectedTreatment, List<String> testDeviceIds) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        private int tagForChildDirectedTreatment = -1;
        private List<String> testDeviceIds;

        /**
         * Any int is kept here; the SDK's builder ignores values other than its three tag
         * constants.
         */
        public Builder setTagForChildDirectedTreatment(int tag) {
            tagForChildDirectedTreatment = tag;
            return this;
        }

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds = ids;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(tagForChildDirectedTreatment, testDeviceIds);
        }
    }
}
