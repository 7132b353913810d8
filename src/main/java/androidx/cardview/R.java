package androidx.cardview;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static final int cardview_shadow_end_color = 2131099775;
        public static final int cardview_shadow_start_color = 2131099776;
        public static final int cardview_dark_background = 2131099773;
        public static final int cardview_light_background = 2131099774;
    }

    public static final class dimen {
        private dimen() {}
        public static final int cardview_default_radius = 2131166040;
        public static final int cardview_default_elevation = 2131166039;
        public static final int cardview_compat_inset_shadow = 2131166038;
    }

    public static final class attr {
        private attr() {}
        public static final int cardElevation = 2130968753;
        public static final int cardCornerRadius = 2130968752;
        public static final int cardMaxElevation = 2130968755;
        public static final int cardUseCompatPadding = 2130968757;
        public static final int cardBackgroundColor = 2130968751;
        public static final int cardViewStyle = 2130968758;
        public static final int cardPreventCornerOverlap = 2130968756;
        public static final int contentPaddingTop = 2130968994;
        public static final int contentPaddingRight = 2130968992;
        public static final int contentPaddingLeft = 2130968991;
        public static final int contentPaddingBottom = 2130968989;
        public static final int contentPadding = 2130968988;
    }

    public static final class styleable {
        private styleable() {}
        // Index i of CardView corresponds to the CardView_* constant with value i.
        public static final int[] CardView = {
                android.R.attr.minWidth, android.R.attr.minHeight,
                attr.cardBackgroundColor, attr.cardCornerRadius, attr.cardElevation,
                attr.cardMaxElevation, attr.cardPreventCornerOverlap, attr.cardUseCompatPadding,
                attr.contentPadding, attr.contentPaddingBottom, attr.contentPaddingLeft,
                attr.contentPaddingRight, attr.contentPaddingTop,
        };
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
    }

    public static final class style {
        private style() {}
        public static final int Base_CardView = 2132017173;
        public static final int CardView = 2132017453;
        public static final int CardView_Dark = 2132017454;
        public static final int CardView_Light = 2132017455;
    }
}
