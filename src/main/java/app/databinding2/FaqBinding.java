/*
 * Binds the FAQ screen: a LinearLayoutCompat root holding an ExpandableRecyclerView list and a
 * nested toolbar binding. inflate reads the fragment_faq layout and passes its root to bind. bind
 * resolves the list first and the toolbar second, and throws for the first of the two ids absent
 * from the tree.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obralix.vpn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public final class FaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under R.id.rvFAQ. The field name differs from the id, so search the layout by the id
   * when tracing this view.
   */
  @NonNull
  public final ExpandableRecyclerView faqList;

  @NonNull
  public final ToolbarBinding toolbar;

  private FaqBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ExpandableRecyclerView faqList, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.faqList = faqList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params. Attaching is left to the next step, so bind
    // receives the fragment's own root and not parent.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.rvFAQ;
      ExpandableRecyclerView faqList = (ExpandableRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built from the found toolbar view, not from the root, so its lookups
      // are confined to that subtree.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FaqBinding((LinearLayoutCompat) rootView, faqList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
