/*
 * Binds the views of the rate_us_dialouge layout to typed fields so callers can reach them without
 * looking each one up themselves. Callers either inflate the layout through one of the inflate
 * overloads or wrap an already inflated root with bind; both paths end in bind. bind finds every
 * required child by ID and then passes them all to the private constructor. If any child is
 * absent, bind throws instead of returning a partly filled binding, so every public field of a
 * returned instance is non-null.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

public final class RateUsDialougeBinding implements ViewBinding {
    /**
     * The layout's top view, which the rest of the code assumes is a RelativeLayout; it is
     * returned by getRoot and reached only through that method.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout arrowll;

    @NonNull
    public final ImageView cancelDialougeiV;

    @NonNull
    public final ImageView changeEmojiIv;

    @NonNull
    public final TextView changeTextView;

    @NonNull
    public final ImageView dialougeImageV;

    @NonNull
    public final TextView exit;

    @NonNull
    public final ImageView fifthStar;

    @NonNull
    public final ImageView firstStar;

    @NonNull
    public final ImageView fourthStar;

    @NonNull
    public final LinearLayout linarlayoutvertical;

    @NonNull
    public final TextView rateUsOnGoogletv;

    @NonNull
    public final RelativeLayout rllll;

    @NonNull
    public final ImageView secondStar;

    @NonNull
    public final ImageView thirdStar;

    /**
     * Private, so instances come only from bind, which checks every argument against null before
     * calling here.
     */
    private RateUsDialougeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout arrowll,
            @NonNull ImageView cancelDialougeiV, @NonNull ImageView changeEmojiIv,
            @NonNull TextView changeTextView, @NonNull ImageView dialougeImageV,
            @NonNull TextView exit, @NonNull ImageView fifthStar, @NonNull ImageView firstStar,
            @NonNull ImageView fourthStar, @NonNull LinearLayout linarlayoutvertical,
            @NonNull TextView rateUsOnGoogletv, @NonNull RelativeLayout rllll,
            @NonNull ImageView secondStar, @NonNull ImageView thirdStar) {
        this.rootView = rootView;
        this.arrowll = arrowll;
        this.cancelDialougeiV = cancelDialougeiV;
        this.changeEmojiIv = changeEmojiIv;
        this.changeTextView = changeTextView;
        this.dialougeImageV = dialougeImageV;
        this.exit = exit;
        this.fifthStar = fifthStar;
        this.firstStar = firstStar;
        this.fourthStar = fourthStar;
        this.linarlayoutvertical = linarlayoutvertical;
        this.rateUsOnGoogletv = rateUsOnGoogletv;
        this.rllll = rllll;
        this.secondStar = secondStar;
        this.thirdStar = thirdStar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view passed to bind, not a copy or a new lookup; callers hand this to the
        // dialog or container that shows the layout.
        return rootView;
    }

    @NonNull
    public static RateUsDialougeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout is inflated without layout params from a container and
        // is never attached; attach it yourself afterwards if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateUsDialougeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, so that
        // attachment happens once, through addView below. Passing parent still lets the inflater
        // build layout params for the root. When attachToParent is true, parent must be non-null,
        // because it is dereferenced here.
        View root = inflater.inflate(R.layout.rate_us_dialouge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same lookups and checks as a direct bind call on a view inflated elsewhere.
        return bind(root);
    }

    @NonNull
    public static RateUsDialougeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes id before its lookup. A break out of this labelled block therefore
        // leaves id holding the first missing view, which the code after the block reports. If
        // several views are missing, only the earliest in this order is named.
        missingId: {
            id = R.id.arrowll;
            // Searches the descendants of rootView for the ID and returns null when none matches,
            // which triggers the break.
            LinearLayout arrowll = ViewBindings.findChildViewById(rootView, id);
            if (arrowll == null) {
                break missingId;
            }

            id = R.id.cancelDialougeiV;
            ImageView cancelDialougeiV = ViewBindings.findChildViewById(rootView, id);
            if (cancelDialougeiV == null) {
                break missingId;
            }

            id = R.id.changeEmojiIv;
            ImageView changeEmojiIv = ViewBindings.findChildViewById(rootView, id);
            if (changeEmojiIv == null) {
                break missingId;
            }

            id = R.id.changeTextView;
            TextView changeTextView = ViewBindings.findChildViewById(rootView, id);
            if (changeTextView == null) {
                break missingId;
            }

            id = R.id.dialougeImageV;
            ImageView dialougeImageV = ViewBindings.findChildViewById(rootView, id);
            if (dialougeImageV == null) {
                break missingId;
            }

            id = R.id.exit;
            TextView exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }

            id = R.id.fifthStar;
            ImageView fifthStar = ViewBindings.findChildViewById(rootView, id);
            if (fifthStar == null) {
                break missingId;
            }

            id = R.id.firstStar;
            ImageView firstStar = ViewBindings.findChildViewById(rootView, id);
            if (firstStar == null) {
                break missingId;
            }

            id = R.id.fourthStar;
            ImageView fourthStar = ViewBindings.findChildViewById(rootView, id);
            if (fourthStar == null) {
                break missingId;
            }

            id = R.id.linarlayoutvertical;
            LinearLayout linarlayoutvertical = ViewBindings.findChildViewById(rootView, id);
            if (linarlayoutvertical == null) {
                break missingId;
            }

            // The resource ID keeps its underscores while the field uses camel case, so a rename
            // in the layout XML must be matched here and in the field.
            id = R.id.rate_us_on_googletv;
            TextView rateUsOnGoogletv = ViewBindings.findChildViewById(rootView, id);
            if (rateUsOnGoogletv == null) {
                break missingId;
            }

            id = R.id.rllll;
            RelativeLayout rllll = ViewBindings.findChildViewById(rootView, id);
            if (rllll == null) {
                break missingId;
            }

            id = R.id.secondStar;
            ImageView secondStar = ViewBindings.findChildViewById(rootView, id);
            if (secondStar == null) {
                break missingId;
            }

            id = R.id.thirdStar;
            ImageView thirdStar = ViewBindings.findChildViewById(rootView, id);
            if (thirdStar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type fails
            // here with a ClassCastException, not the missing-view error below.
            return new RateUsDialougeBinding((RelativeLayout) rootView, arrowll, cancelDialougeiV,
                    changeEmojiIv, changeTextView, dialougeImageV, exit, fifthStar, firstStar,
                    fourthStar, linarlayoutvertical, rateUsOnGoogletv, rllll, secondStar, thirdStar);
        }
        // Turns the failing numeric ID into its resource name, so the error message shows a
        // readable identifier rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
