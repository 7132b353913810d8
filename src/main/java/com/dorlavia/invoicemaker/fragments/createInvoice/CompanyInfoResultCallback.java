/*
 * Receives activity results for AddOrUpdateCompanyInfoFragmentFrom and hands each to the
 * fragment's static handler for that kind of result, chosen by the id given at construction.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;

import java.util.Map;

public final class CompanyInfoResultCallback implements ActivityResultCallback {
    public final int actionId;
    public final AddOrUpdateCompanyInfoFragmentFrom fragment;

    public CompanyInfoResultCallback(AddOrUpdateCompanyInfoFragmentFrom addOrUpdateCompanyInfoFragmentFrom, int i) {
        this.actionId = i;
        this.fragment = addOrUpdateCompanyInfoFragmentFrom;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The expected result type follows the id: 0 needs a Uri, 1 a Map, and anything else a
        // CropImageView.CropResult. An instance fed the wrong type throws on the cast.
        switch (this.actionId) {
            case 0:
                AddOrUpdateCompanyInfoFragmentFrom.onUriResult(this.fragment, (Uri) obj);
                return;
            case 1:
                AddOrUpdateCompanyInfoFragmentFrom.onPermissionsResult(this.fragment, (Map) obj);
                return;
            default:
                AddOrUpdateCompanyInfoFragmentFrom.onCropResult(this.fragment, (CropImageView.CropResult) obj);
                return;
        }
    }
}
