/*
 * Resolves a guideline, two image views and four text views from a root view that already exists,
 * and stores them together with that root. This binding has no inflate method and never casts the
 * root, so any View type is accepted as the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

public final class DataUsageBinding implements ViewBinding {
	@NonNull
  private final View rootView;

	/**
	 * Held as a plain View; bind checks only that this id is present, not what type the view is.
	 */
	@NonNull
  public final View guideline4;

	@NonNull
  public final AppCompatImageView ivDownload;

	@NonNull
  public final AppCompatImageView ivUpload;

	/**
	 * Same object as rootView, exposed publicly; bind assigns the root itself here rather than
	 * looking it up.
	 */
	@NonNull
  public final View rootView1;

	@NonNull
  public final TextView tvDataDownloaded;

	@NonNull
  public final TextView tvDataUploaded;

	@NonNull
  public final TextView tvDownload;

	@NonNull
  public final TextView tvUpload;

  private DataUsageBinding(@NonNull View rootView, @NonNull View guideline4,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivUpload,
      @NonNull View rootView1, @NonNull TextView tvDataDownloaded,
      @NonNull TextView tvDataUploaded, @NonNull TextView tvDownload, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.ivDownload = ivDownload;
    this.ivUpload = ivUpload;
    this.rootView1 = rootView1;
    this.tvDataDownloaded = tvDataDownloaded;
    this.tvDataUploaded = tvDataUploaded;
    this.tvDownload = tvDownload;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DataUsageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Ids are checked in alphabetical order of field name, not layout order: with both ivDownload
    // and tv_data_uploaded absent, the exception names ivDownload because it is checked first.
    missingId: {
      id = R.id.guideline4;
      View guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      AppCompatImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      // There is no lookup or null check for rootView1, because the root cannot be missing and is
      // simply aliased.
      View rootView1 = rootView;

      id = R.id.tv_data_downloaded;
      TextView tvDataDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (tvDataDownloaded == null) {
        break missingId;
      }

      id = R.id.tv_data_uploaded;
      TextView tvDataUploaded = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUploaded == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      return new DataUsageBinding(rootView, guideline4, ivDownload, ivUpload, rootView1,
          tvDataDownloaded, tvDataUploaded, tvDownload, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
