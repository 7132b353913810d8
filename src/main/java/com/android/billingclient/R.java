package com.android.billingclient;

public final class R {

    public static final class raw {
        public static final int com_android_billingclient_heterodyne_info = 2131886123;
        public static final int com_android_billingclient_registration_info = 2131886124;

        private raw() {
        }
    }

    public static final class xml {
        public static final int com_android_billingclient_phenotype = 2132148224;

        private xml() {
        }
    }

    private R() {
    }
}
