package com.google.android.gms.plus;

public final class R {

    public final static class drawable {
        private drawable() {
        }

        public static final int ic_plusone_medium_off_client = 2130968624;
        public static final int ic_plusone_small_off_client = 2130968625;
        public static final int ic_plusone_standard_off_client = 2130968626;
        public static final int ic_plusone_tall_off_client = 2130968627;
    }

    private R() {
    }

}
