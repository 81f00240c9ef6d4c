/*
 * Wraps an inflated result-screen layout whose root is a LinearLayoutCompat and exposes each view
 * the screen code needs as a final, non-null field. Callers get an instance in one of two ways:
 * through one of the two inflate overloads, which both end in bind, or by calling bind directly on
 * a root view they already hold. bind walks a fixed sequence of IDs and looks each one up beneath
 * the root. It constructs the binding only when every lookup succeeds. The first ID that finds
 * nothing is turned into its resource name and reported in a NullPointerException, so a
 * half-filled binding never reaches a caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.agrawalsuneet.dotsloader.loaders.LinearDotsLoader;

import app.LayoutIds;
import app.ViewIds;
import com.obralix.vpn.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so instances come only from bind, and that is what guarantees every field below was
 * actually found in the layout.
 */
public final class ResultScreenBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot. bind obtains it by
   * casting the view it receives, so the layout's top-level element has to be a LinearLayoutCompat
   * or that cast fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Resolved from ViewIds.resultButton and typed as the appcompat button. Like every field here it
   * is non-null by construction, because bind stops before the constructor if the lookup returns
   * null.
   */
  @NonNull
  public final AppCompatButton button;

  /**
   * The numbered containers, constraintLayout1 to 5, relativeLayout1 to 10 and frameLayout, are
   * each bound to the ViewIds constant with the matching name. Their numbers follow the order of
   * that constant list; nothing in this class ties a number to a position on screen.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Declared between constraintLayout2 and constraintLayout3. This matches the order in which bind
   * looks the views up and the constructor receives them, and the three orders have to stay in
   * step.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final RelativeLayout relativeLayout10;

  /**
   * constraintLayout4 and constraintLayout5 come after all ten relative layouts. The field order,
   * the parameter order and the lookup order all keep this placement.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * A FrameLayout separate from layoutContent and layoutNoConnection. It is located through
   * ViewIds.resultFrameLayout rather than an R.id constant, so if its ID changes in the layout,
   * that constant has to change with it.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * imageView1 to imageView14 are AppCompatImageView references resolved from
   * ViewIds.resultImageView1 through resultImageView14. The declared type is only checked when
   * bind assigns the lookup result. A layout element of an incompatible class therefore fails
   * there with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final AppCompatImageView imageView8;

  @NonNull
  public final AppCompatImageView imageView9;

  @NonNull
  public final AppCompatImageView imageView10;

  @NonNull
  public final AppCompatImageView imageView11;

  @NonNull
  public final AppCompatImageView imageView12;

  @NonNull
  public final AppCompatImageView imageView13;

  @NonNull
  public final AppCompatImageView imageView14;

  /**
   * plainView1 to plainView7 are typed as View, the widest type. Any widget class at those IDs
   * binds without a cast failure, so only the absence of the ID can stop bind at these steps.
   */
  @NonNull
  public final View plainView1;

  @NonNull
  public final View plainView2;

  @NonNull
  public final View plainView3;

  @NonNull
  public final View plainView4;

  @NonNull
  public final View plainView5;

  @NonNull
  public final View plainView6;

  @NonNull
  public final View plainView7;

  /**
   * dotsLoader1 to dotsLoader11 are LinearDotsLoader widgets from the dotsloader library, looked
   * up under ViewIds.resultDotsLoader1 to 11. They are separate from the progressBar fields
   * further down, which use the same class but are resolved through R.id constants.
   */
  @NonNull
  public final LinearDotsLoader dotsLoader1;

  @NonNull
  public final LinearDotsLoader dotsLoader2;

  @NonNull
  public final LinearDotsLoader dotsLoader3;

  @NonNull
  public final LinearDotsLoader dotsLoader4;

  @NonNull
  public final LinearDotsLoader dotsLoader5;

  @NonNull
  public final LinearDotsLoader dotsLoader6;

  @NonNull
  public final LinearDotsLoader dotsLoader7;

  @NonNull
  public final LinearDotsLoader dotsLoader8;

  @NonNull
  public final LinearDotsLoader dotsLoader9;

  @NonNull
  public final LinearDotsLoader dotsLoader10;

  @NonNull
  public final LinearDotsLoader dotsLoader11;

  /**
   * Resolved through ViewIds.resultScrollView by an ordinary child lookup. It must therefore sit
   * below the root rather than be the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * textView1 is declared before toolbar, and textView2 onward after it. This interleaving is
   * repeated in the constructor signature and in the lookup order inside bind.
   */
  @NonNull
  public final AppCompatTextView textView1;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The element at
   * ViewIds.resultToolbar must be compatible with the appcompat class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * textView2 to textView31 continue the numbered AppCompatTextView series, bound from
   * ViewIds.resultTextView2 through resultTextView31.
   */
  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView19;

  @NonNull
  public final AppCompatTextView textView20;

  @NonNull
  public final AppCompatTextView textView21;

  @NonNull
  public final AppCompatTextView textView22;

  @NonNull
  public final AppCompatTextView textView23;

  @NonNull
  public final AppCompatTextView textView24;

  @NonNull
  public final AppCompatTextView textView25;

  @NonNull
  public final AppCompatTextView textView26;

  @NonNull
  public final AppCompatTextView textView27;

  @NonNull
  public final AppCompatTextView textView28;

  @NonNull
  public final AppCompatTextView textView29;

  @NonNull
  public final AppCompatTextView textView30;

  @NonNull
  public final AppCompatTextView textView31;

  /**
   * From this field to the end, each view is located through an R.id constant with exactly the
   * field's name instead of a ViewIds entry. Renaming an android:id in the layout therefore also
   * renames the generated constant that bind refers to.
   */
  @NonNull
  public final AppCompatImageView imgRefresh;

  /**
   * Resolved through R.id.imgBack. Like imgRefresh and imgInfo, it is a required lookup: without
   * it, bind throws instead of returning.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgInfo;

  /**
   * layoutContent and layoutNoConnection are two FrameLayout containers bound together. Both must
   * exist in the layout, because bind fails if either one is missing.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout layoutNoConnection;

  /**
   * This starts eleven groups. Each group pairs a tvResult text view, a progressBar
   * LinearDotsLoader and an imgError image for one named target. bind looks up each group in that
   * same order: text, then loader, then image.
   */
  @NonNull
  public final AppCompatTextView tvResultRouter;

  @NonNull
  public final LinearDotsLoader progressBarRouter;

  @NonNull
  public final AppCompatImageView imgErrorRouter;

  /**
   * In this group the error image field is imgErrorIg, and bind looks it up as R.id.imgErrorIg.
   * Field names always copy their IDs exactly, including the shortened form here.
   */
  @NonNull
  public final AppCompatTextView tvResultInstagram;

  @NonNull
  public final LinearDotsLoader progressBarInstagram;

  @NonNull
  public final AppCompatImageView imgErrorIg;

  /**
   * The error image here uses R.id.imgErrorTiktok, with a lower-case t, while the text view and
   * loader use TikTok. A search for one spelling will not find the other.
   */
  @NonNull
  public final AppCompatTextView tvResultTikTok;

  @NonNull
  public final LinearDotsLoader progressBarTikTok;

  @NonNull
  public final AppCompatImageView imgErrorTiktok;

  @NonNull
  public final AppCompatTextView tvResultYoutube;

  @NonNull
  public final LinearDotsLoader progressBarYoutube;

  @NonNull
  public final AppCompatImageView imgErrorYoutube;

  @NonNull
  public final AppCompatTextView tvResultFacebook;

  @NonNull
  public final LinearDotsLoader progressBarFacebook;

  @NonNull
  public final AppCompatImageView imgErrorFacebook;

  @NonNull
  public final AppCompatTextView tvResultTwitter;

  @NonNull
  public final LinearDotsLoader progressBarTwitter;

  @NonNull
  public final AppCompatImageView imgErrorTwitter;

  /**
   * The MineCraft group is located as R.id.tvResultMineCraft, R.id.progressBarMineCraft and
   * R.id.imgErrorMineCraft, in that order.
   */
  @NonNull
  public final AppCompatTextView tvResultMineCraft;

  @NonNull
  public final LinearDotsLoader progressBarMineCraft;

  @NonNull
  public final AppCompatImageView imgErrorMineCraft;

  @NonNull
  public final AppCompatTextView tvResultSteam;

  @NonNull
  public final LinearDotsLoader progressBarSteam;

  @NonNull
  public final AppCompatImageView imgErrorSteam;

  @NonNull
  public final AppCompatTextView tvResultPlaystation;

  @NonNull
  public final LinearDotsLoader progressBarPlaystation;

  @NonNull
  public final AppCompatImageView imgErrorPlaystation;

  /**
   * The text view is tvResultEpicGames, but the loader is progressBarEpicGame and the image is
   * imgErorrEpicGame. Each name matches its R.id constant as written, so changing one in the
   * layout changes only that field.
   */
  @NonNull
  public final AppCompatTextView tvResultEpicGames;

  @NonNull
  public final LinearDotsLoader progressBarEpicGame;

  @NonNull
  public final AppCompatImageView imgErorrEpicGame;

  /**
   * The last group, and the last three fields that the constructor stores and bind resolves.
   */
  @NonNull
  public final AppCompatTextView tvResultNetflix;

  @NonNull
  public final LinearDotsLoader progressBarNetflix;

  @NonNull
  public final AppCompatImageView imgErrorNetflix;

  /**
   * Private, so bind is the only way to build an instance. The parameters are positional and many
   * share a type. Swapping two same-typed arguments in bind would still compile and would wire a
   * field to the wrong view, so this order, the field order and the argument list in bind must
   * match.
   */
  private ResultScreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton button, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull RelativeLayout relativeLayout1,
      @NonNull ConstraintLayout constraintLayout3, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6,
      @NonNull RelativeLayout relativeLayout7, @NonNull RelativeLayout relativeLayout8,
      @NonNull RelativeLayout relativeLayout9, @NonNull RelativeLayout relativeLayout10,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView imageView5,
      @NonNull AppCompatImageView imageView6, @NonNull AppCompatImageView imageView7,
      @NonNull AppCompatImageView imageView8, @NonNull AppCompatImageView imageView9,
      @NonNull AppCompatImageView imageView10, @NonNull AppCompatImageView imageView11,
      @NonNull AppCompatImageView imageView12, @NonNull AppCompatImageView imageView13,
      @NonNull AppCompatImageView imageView14, @NonNull View plainView1, @NonNull View plainView2,
      @NonNull View plainView3, @NonNull View plainView4, @NonNull View plainView5,
      @NonNull View plainView6, @NonNull View plainView7, @NonNull LinearDotsLoader dotsLoader1,
      @NonNull LinearDotsLoader dotsLoader2, @NonNull LinearDotsLoader dotsLoader3,
      @NonNull LinearDotsLoader dotsLoader4, @NonNull LinearDotsLoader dotsLoader5,
      @NonNull LinearDotsLoader dotsLoader6, @NonNull LinearDotsLoader dotsLoader7,
      @NonNull LinearDotsLoader dotsLoader8, @NonNull LinearDotsLoader dotsLoader9,
      @NonNull LinearDotsLoader dotsLoader10, @NonNull LinearDotsLoader dotsLoader11,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView textView1,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView8,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView12,
      @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView14,
      @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView16,
      @NonNull AppCompatTextView textView17, @NonNull AppCompatTextView textView18,
      @NonNull AppCompatTextView textView19, @NonNull AppCompatTextView textView20,
      @NonNull AppCompatTextView textView21, @NonNull AppCompatTextView textView22,
      @NonNull AppCompatTextView textView23, @NonNull AppCompatTextView textView24,
      @NonNull AppCompatTextView textView25, @NonNull AppCompatTextView textView26,
      @NonNull AppCompatTextView textView27, @NonNull AppCompatTextView textView28,
      @NonNull AppCompatTextView textView29, @NonNull AppCompatTextView textView30,
      @NonNull AppCompatTextView textView31,
      @NonNull AppCompatImageView imgRefresh,
      @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgInfo,
      @NonNull FrameLayout layoutContent,
      @NonNull FrameLayout layoutNoConnection,
      @NonNull AppCompatTextView tvResultRouter,
      @NonNull LinearDotsLoader progressBarRouter,
      @NonNull AppCompatImageView imgErrorRouter,
      @NonNull AppCompatTextView tvResultInstagram,
      @NonNull LinearDotsLoader progressBarInstagram,
      @NonNull AppCompatImageView imgErrorIg,
      @NonNull AppCompatTextView tvResultTikTok,
      @NonNull LinearDotsLoader progressBarTikTok,
      @NonNull AppCompatImageView imgErrorTiktok,
      @NonNull AppCompatTextView tvResultYoutube,
      @NonNull LinearDotsLoader progressBarYoutube,
      @NonNull AppCompatImageView imgErrorYoutube,
      @NonNull AppCompatTextView tvResultFacebook,
      @NonNull LinearDotsLoader progressBarFacebook,
      @NonNull AppCompatImageView imgErrorFacebook,
      @NonNull AppCompatTextView tvResultTwitter,
      @NonNull LinearDotsLoader progressBarTwitter,
      @NonNull AppCompatImageView imgErrorTwitter,
      @NonNull AppCompatTextView tvResultMineCraft,
      @NonNull LinearDotsLoader progressBarMineCraft,
      @NonNull AppCompatImageView imgErrorMineCraft,
      @NonNull AppCompatTextView tvResultSteam,
      @NonNull LinearDotsLoader progressBarSteam,
      @NonNull AppCompatImageView imgErrorSteam,
      @NonNull AppCompatTextView tvResultPlaystation,
      @NonNull LinearDotsLoader progressBarPlaystation,
      @NonNull AppCompatImageView imgErrorPlaystation,
      @NonNull AppCompatTextView tvResultEpicGames,
      @NonNull LinearDotsLoader progressBarEpicGame,
      @NonNull AppCompatImageView imgErorrEpicGame,
      @NonNull AppCompatTextView tvResultNetflix,
      @NonNull LinearDotsLoader progressBarNetflix,
      @NonNull AppCompatImageView imgErrorNetflix) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind, which
    // rejects any null lookup before calling here.
    this.rootView = rootView;
    this.button = button;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.relativeLayout1 = relativeLayout1;
    this.constraintLayout3 = constraintLayout3;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.relativeLayout10 = relativeLayout10;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    // The View-typed plain views are stored after the image views, following the parameter order.
    this.plainView1 = plainView1;
    this.plainView2 = plainView2;
    this.plainView3 = plainView3;
    this.plainView4 = plainView4;
    this.plainView5 = plainView5;
    this.plainView6 = plainView6;
    this.plainView7 = plainView7;
    this.dotsLoader1 = dotsLoader1;
    this.dotsLoader2 = dotsLoader2;
    this.dotsLoader3 = dotsLoader3;
    this.dotsLoader4 = dotsLoader4;
    this.dotsLoader5 = dotsLoader5;
    this.dotsLoader6 = dotsLoader6;
    this.dotsLoader7 = dotsLoader7;
    this.dotsLoader8 = dotsLoader8;
    this.dotsLoader9 = dotsLoader9;
    this.dotsLoader10 = dotsLoader10;
    this.dotsLoader11 = dotsLoader11;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.toolbar = toolbar;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    // The R.id-based fields are stored after the numbered series, in the order the constructor
    // declares them.
    this.imgRefresh = imgRefresh;
    this.imgBack = imgBack;
    this.imgInfo = imgInfo;
    this.layoutContent = layoutContent;
    this.layoutNoConnection = layoutNoConnection;
    this.tvResultRouter = tvResultRouter;
    this.progressBarRouter = progressBarRouter;
    this.imgErrorRouter = imgErrorRouter;
    this.tvResultInstagram = tvResultInstagram;
    this.progressBarInstagram = progressBarInstagram;
    this.imgErrorIg = imgErrorIg;
    this.tvResultTikTok = tvResultTikTok;
    this.progressBarTikTok = progressBarTikTok;
    this.imgErrorTiktok = imgErrorTiktok;
    this.tvResultYoutube = tvResultYoutube;
    this.progressBarYoutube = progressBarYoutube;
    this.imgErrorYoutube = imgErrorYoutube;
    this.tvResultFacebook = tvResultFacebook;
    this.progressBarFacebook = progressBarFacebook;
    this.imgErrorFacebook = imgErrorFacebook;
    this.tvResultTwitter = tvResultTwitter;
    this.progressBarTwitter = progressBarTwitter;
    this.imgErrorTwitter = imgErrorTwitter;
    this.tvResultMineCraft = tvResultMineCraft;
    this.progressBarMineCraft = progressBarMineCraft;
    this.imgErrorMineCraft = imgErrorMineCraft;
    this.tvResultSteam = tvResultSteam;
    this.progressBarSteam = progressBarSteam;
    this.imgErrorSteam = imgErrorSteam;
    this.tvResultPlaystation = tvResultPlaystation;
    this.progressBarPlaystation = progressBarPlaystation;
    this.imgErrorPlaystation = imgErrorPlaystation;
    this.tvResultEpicGames = tvResultEpicGames;
    this.progressBarEpicGame = progressBarEpicGame;
    this.imgErorrEpicGame = imgErorrEpicGame;
    this.tvResultNetflix = tvResultNetflix;
    this.progressBarNetflix = progressBarNetflix;
    this.imgErrorNetflix = imgErrorNetflix;
  }

  /**
   * Narrows the return type to LinearLayoutCompat, which a covariant override of
   * ViewBinding.getRoot allows. Callers get the root without casting, and it is the same object
   * that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The root is inflated detached and is not attached
   * anywhere. With a null parent, LayoutInflater cannot create layout params for the root, so the
   * root element's layout_ attributes take no effect until the caller adds the view to a
   * container.
   */
  @NonNull
  public static ResultScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent. A null parent with attachToParent
   * set to false works, just like the single-argument overload.
   */
  @NonNull
  public static ResultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is wanted. The parent still
    // supplies layout params for the root, but the call returns the inflated root itself rather
    // than the parent, and that root is what bind needs to search.
    View root = inflater.inflate(LayoutIds.resultScreen, parent, false);
    // Attaches by hand after inflation. If attachToParent is true while parent is null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, but it searches only beneath root. The parent's other
    // children can never be matched, even if they reuse one of these IDs.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. Each step stores the next ID in id, fetches the typed
   * view and breaks out of the labeled block on null. Reaching the return means every lookup
   * succeeded.
   */
  @NonNull
  public static ResultScreenBinding bind(@NonNull View rootView) {
    // Shared across all steps. After a break it still holds the ID whose lookup failed, which is
    // how the error message names the right view.
    int id;
    // A labeled block used as a forward jump: break missingId skips the constructor call and lands
    // on the error path after the block. The label and the String declared after the block share a
    // name but live in separate Java namespaces.
    missingId: {
      // id must be set before the lookup, not after. If the order were reversed, a failed lookup
      // would report the previous view's ID.
      id = ViewIds.resultButton;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none carries the ID. Its generic result is cast to AppCompatButton at this assignment, so
      // a view of an unrelated class throws ClassCastException here instead of taking the null
      // path.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Lookups run in the same sequence as the constructor parameters. When several views are
      // missing, only the first one in this sequence is reported, because the break leaves before
      // the others are checked.
      id = ViewIds.resultConstraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = ViewIds.resultConstraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ViewIds.resultRelativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = ViewIds.resultConstraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = ViewIds.resultRelativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = ViewIds.resultRelativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = ViewIds.resultRelativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = ViewIds.resultRelativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = ViewIds.resultRelativeLayout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = ViewIds.resultRelativeLayout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = ViewIds.resultRelativeLayout8;
      RelativeLayout relativeLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout8 == null) {
        break missingId;
      }

      id = ViewIds.resultRelativeLayout9;
      RelativeLayout relativeLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      id = ViewIds.resultRelativeLayout10;
      RelativeLayout relativeLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout10 == null) {
        break missingId;
      }

      id = ViewIds.resultConstraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = ViewIds.resultConstraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      // The last numbered container lookup. Like the others, it depends on
      // ViewIds.resultFrameLayout matching the ID in the inflated layout.
      id = ViewIds.resultFrameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.resultImageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.resultImageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.resultImageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.resultImageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = ViewIds.resultImageView5;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = ViewIds.resultImageView6;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = ViewIds.resultImageView7;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = ViewIds.resultImageView8;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = ViewIds.resultImageView9;
      AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = ViewIds.resultImageView10;
      AppCompatImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = ViewIds.resultImageView11;
      AppCompatImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = ViewIds.resultImageView12;
      AppCompatImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = ViewIds.resultImageView13;
      AppCompatImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = ViewIds.resultImageView14;
      AppCompatImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      // plainView lookups assign to View, so none of these seven steps can throw
      // ClassCastException. The only outcomes are a found view or a break on null.
      id = ViewIds.resultPlainView1;
      View plainView1 = ViewBindings.findChildViewById(rootView, id);
      if (plainView1 == null) {
        break missingId;
      }

      id = ViewIds.resultPlainView2;
      View plainView2 = ViewBindings.findChildViewById(rootView, id);
      if (plainView2 == null) {
        break missingId;
      }

      id = ViewIds.resultPlainView3;
      View plainView3 = ViewBindings.findChildViewById(rootView, id);
      if (plainView3 == null) {
        break missingId;
      }

      id = ViewIds.resultPlainView4;
      View plainView4 = ViewBindings.findChildViewById(rootView, id);
      if (plainView4 == null) {
        break missingId;
      }

      id = ViewIds.resultPlainView5;
      View plainView5 = ViewBindings.findChildViewById(rootView, id);
      if (plainView5 == null) {
        break missingId;
      }

      id = ViewIds.resultPlainView6;
      View plainView6 = ViewBindings.findChildViewById(rootView, id);
      if (plainView6 == null) {
        break missingId;
      }

      id = ViewIds.resultPlainView7;
      View plainView7 = ViewBindings.findChildViewById(rootView, id);
      if (plainView7 == null) {
        break missingId;
      }

      // The first of eleven LinearDotsLoader lookups through ViewIds. A layout element that is not
      // that class, or a subclass of it, fails at this assignment.
      id = ViewIds.resultDotsLoader1;
      LinearDotsLoader dotsLoader1 = ViewBindings.findChildViewById(rootView, id);
      if (dotsLoader1 == null) {
        break missingId;
      }

      id = ViewIds.resultDotsLoader2;
      LinearDotsLoader dotsLoader2 = ViewBindings.findChildViewById(rootView, id);
      if (dotsLoader2 == null) {
        break missingId;
      }

      id = ViewIds.resultDotsLoader3;
      LinearDotsLoader dotsLoader3 = ViewBindings.findChildViewById(rootView, id);
      if (dotsLoader3 == null) {
        break missingId;
      }

      id = ViewIds.resultDotsLoader4;
      LinearDotsLoader dotsLoader4 = ViewBindings.findChildViewById(rootView, id);
      if (dotsLoader4 == null) {
        break missingId;
      }

      id = ViewIds.resultDotsLoader5;
      LinearDotsLoader dotsLoader5 = ViewBindings.findChildViewById(rootView, id);
      if (dotsLoader5 == null) {
        break missingId;
      }

      id = ViewIds.resultDotsLoader6;
      LinearDotsLoader dotsLoader6 = ViewBindings.findChildViewById(rootView, id);
      if (dotsLoader6 == null) {
        break missingId;
      }

      id = ViewIds.resultDotsLoader7;
      LinearDotsLoader dotsLoader7 = ViewBindings.findChildViewById(rootView, id);
      if (dotsLoader7 == null) {
        break missingId;
      }

      id = ViewIds.resultDotsLoader8;
      LinearDotsLoader dotsLoader8 = ViewBindings.findChildViewById(rootView, id);
      if (dotsLoader8 == null) {
        break missingId;
      }

      id = ViewIds.resultDotsLoader9;
      LinearDotsLoader dotsLoader9 = ViewBindings.findChildViewById(rootView, id);
      if (dotsLoader9 == null) {
        break missingId;
      }

      id = ViewIds.resultDotsLoader10;
      LinearDotsLoader dotsLoader10 = ViewBindings.findChildViewById(rootView, id);
      if (dotsLoader10 == null) {
        break missingId;
      }

      id = ViewIds.resultDotsLoader11;
      LinearDotsLoader dotsLoader11 = ViewBindings.findChildViewById(rootView, id);
      if (dotsLoader11 == null) {
        break missingId;
      }

      // If the ScrollView wraps other views in this list, they are still found, because the search
      // is not limited to direct children of the root.
      id = ViewIds.resultScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.resultTextView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Looked up between textView1 and textView2 to preserve the positional order the constructor
      // expects.
      id = ViewIds.resultToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.resultTextView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView7;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView8;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView9;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView10;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView11;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView12;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView13;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView14;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView15;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView16;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView17;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView18;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView19;
      AppCompatTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView20;
      AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView21;
      AppCompatTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView22;
      AppCompatTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView23;
      AppCompatTextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView24;
      AppCompatTextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView25;
      AppCompatTextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView26;
      AppCompatTextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView27;
      AppCompatTextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView28;
      AppCompatTextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView29;
      AppCompatTextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = ViewIds.resultTextView30;
      AppCompatTextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      // The last ViewIds-based lookup. After this one, all IDs come from the app's R.id class.
      id = ViewIds.resultTextView31;
      AppCompatTextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      // The ID source switches from ViewIds to R.id here. The lookup and failure handling stay
      // identical, so a missing imgRefresh is reported by name just like the earlier views.
      id = R.id.imgRefresh;
      AppCompatImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      AppCompatImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      // layoutContent and layoutNoConnection are resolved next to each other. bind does not check
      // how they relate in the hierarchy, only that both exist.
      id = R.id.layoutContent;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutNoConnection;
      FrameLayout layoutNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoConnection == null) {
        break missingId;
      }

      // The per-target groups begin. Each group is checked in full before the next group starts,
      // so the first missing member of the earliest incomplete group is the one reported.
      id = R.id.tvResultRouter;
      AppCompatTextView tvResultRouter = ViewBindings.findChildViewById(rootView, id);
      if (tvResultRouter == null) {
        break missingId;
      }

      id = R.id.progressBarRouter;
      LinearDotsLoader progressBarRouter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRouter == null) {
        break missingId;
      }

      id = R.id.imgErrorRouter;
      AppCompatImageView imgErrorRouter = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorRouter == null) {
        break missingId;
      }

      id = R.id.tvResultInstagram;
      AppCompatTextView tvResultInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvResultInstagram == null) {
        break missingId;
      }

      id = R.id.progressBarInstagram;
      LinearDotsLoader progressBarInstagram = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInstagram == null) {
        break missingId;
      }

      // Uses R.id.imgErrorIg, the shortened ID that the field copies.
      id = R.id.imgErrorIg;
      AppCompatImageView imgErrorIg = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorIg == null) {
        break missingId;
      }

      id = R.id.tvResultTikTok;
      AppCompatTextView tvResultTikTok = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTikTok == null) {
        break missingId;
      }

      id = R.id.progressBarTikTok;
      LinearDotsLoader progressBarTikTok = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTikTok == null) {
        break missingId;
      }

      // R.id.imgErrorTiktok is spelled differently from the TikTok in the two lookups before it.
      // The IDs must match the layout exactly as written.
      id = R.id.imgErrorTiktok;
      AppCompatImageView imgErrorTiktok = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorTiktok == null) {
        break missingId;
      }

      id = R.id.tvResultYoutube;
      AppCompatTextView tvResultYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvResultYoutube == null) {
        break missingId;
      }

      id = R.id.progressBarYoutube;
      LinearDotsLoader progressBarYoutube = ViewBindings.findChildViewById(rootView, id);
      if (progressBarYoutube == null) {
        break missingId;
      }

      id = R.id.imgErrorYoutube;
      AppCompatImageView imgErrorYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorYoutube == null) {
        break missingId;
      }

      id = R.id.tvResultFacebook;
      AppCompatTextView tvResultFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvResultFacebook == null) {
        break missingId;
      }

      id = R.id.progressBarFacebook;
      LinearDotsLoader progressBarFacebook = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFacebook == null) {
        break missingId;
      }

      id = R.id.imgErrorFacebook;
      AppCompatImageView imgErrorFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorFacebook == null) {
        break missingId;
      }

      id = R.id.tvResultTwitter;
      AppCompatTextView tvResultTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTwitter == null) {
        break missingId;
      }

      id = R.id.progressBarTwitter;
      LinearDotsLoader progressBarTwitter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTwitter == null) {
        break missingId;
      }

      id = R.id.imgErrorTwitter;
      AppCompatImageView imgErrorTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorTwitter == null) {
        break missingId;
      }

      id = R.id.tvResultMineCraft;
      AppCompatTextView tvResultMineCraft = ViewBindings.findChildViewById(rootView, id);
      if (tvResultMineCraft == null) {
        break missingId;
      }

      id = R.id.progressBarMineCraft;
      LinearDotsLoader progressBarMineCraft = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMineCraft == null) {
        break missingId;
      }

      id = R.id.imgErrorMineCraft;
      AppCompatImageView imgErrorMineCraft = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorMineCraft == null) {
        break missingId;
      }

      id = R.id.tvResultSteam;
      AppCompatTextView tvResultSteam = ViewBindings.findChildViewById(rootView, id);
      if (tvResultSteam == null) {
        break missingId;
      }

      id = R.id.progressBarSteam;
      LinearDotsLoader progressBarSteam = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSteam == null) {
        break missingId;
      }

      id = R.id.imgErrorSteam;
      AppCompatImageView imgErrorSteam = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorSteam == null) {
        break missingId;
      }

      id = R.id.tvResultPlaystation;
      AppCompatTextView tvResultPlaystation = ViewBindings.findChildViewById(rootView, id);
      if (tvResultPlaystation == null) {
        break missingId;
      }

      id = R.id.progressBarPlaystation;
      LinearDotsLoader progressBarPlaystation = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlaystation == null) {
        break missingId;
      }

      id = R.id.imgErrorPlaystation;
      AppCompatImageView imgErrorPlaystation = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorPlaystation == null) {
        break missingId;
      }

      id = R.id.tvResultEpicGames;
      AppCompatTextView tvResultEpicGames = ViewBindings.findChildViewById(rootView, id);
      if (tvResultEpicGames == null) {
        break missingId;
      }

      // The loader ID is R.id.progressBarEpicGame, singular, while the text view before it is
      // R.id.tvResultEpicGames.
      id = R.id.progressBarEpicGame;
      LinearDotsLoader progressBarEpicGame = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEpicGame == null) {
        break missingId;
      }

      // Looks up R.id.imgErorrEpicGame exactly as spelled. The layout's android:id has to carry
      // the same spelling for this step to pass.
      id = R.id.imgErorrEpicGame;
      AppCompatImageView imgErorrEpicGame = ViewBindings.findChildViewById(rootView, id);
      if (imgErorrEpicGame == null) {
        break missingId;
      }

      id = R.id.tvResultNetflix;
      AppCompatTextView tvResultNetflix = ViewBindings.findChildViewById(rootView, id);
      if (tvResultNetflix == null) {
        break missingId;
      }

      id = R.id.progressBarNetflix;
      LinearDotsLoader progressBarNetflix = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNetflix == null) {
        break missingId;
      }

      // The final lookup. If it succeeds, control falls through to the constructor call.
      id = R.id.imgErrorNetflix;
      AppCompatImageView imgErrorNetflix = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorNetflix == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root's type has not been checked
      // until now, so a layout with a different root class passes every lookup and then fails here
      // with ClassCastException.
      return new ResultScreenBinding((LinearLayoutCompat) rootView, button, constraintLayout1,
          constraintLayout2, relativeLayout1, constraintLayout3, relativeLayout2, relativeLayout3,
          relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8,
          relativeLayout9, relativeLayout10, constraintLayout4, constraintLayout5, frameLayout,
          imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
          imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14,
          plainView1, plainView2, plainView3, plainView4, plainView5, plainView6, plainView7,
          dotsLoader1, dotsLoader2, dotsLoader3, dotsLoader4, dotsLoader5, dotsLoader6,
          dotsLoader7, dotsLoader8, dotsLoader9, dotsLoader10, dotsLoader11, scrollView,
          textView1, toolbar, textView2, textView3, textView4, textView5, textView6, textView7,
          textView8, textView9, textView10, textView11, textView12, textView13, textView14,
          textView15, textView16, textView17, textView18, textView19, textView20, textView21,
          textView22, textView23, textView24, textView25, textView26, textView27, textView28,
          textView29, textView30, textView31, imgRefresh, imgBack, imgInfo, layoutContent, layoutNoConnection, tvResultRouter, progressBarRouter, imgErrorRouter, tvResultInstagram, progressBarInstagram, imgErrorIg, tvResultTikTok, progressBarTikTok, imgErrorTiktok, tvResultYoutube, progressBarYoutube, imgErrorYoutube, tvResultFacebook, progressBarFacebook, imgErrorFacebook, tvResultTwitter, progressBarTwitter, imgErrorTwitter, tvResultMineCraft, progressBarMineCraft, imgErrorMineCraft, tvResultSteam, progressBarSteam, imgErrorSteam, tvResultPlaystation, progressBarPlaystation, imgErrorPlaystation, tvResultEpicGames, progressBarEpicGame, imgErorrEpicGame, tvResultNetflix, progressBarNetflix, imgErrorNetflix);
    }
    // Reached only through a break. getResourceName converts the numeric ID into its full resource
    // name in package:type/entry form. If id is not known to these Resources, it throws
    // Resources.NotFoundException instead, and the message below is never built.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the resolved name in the message, so no binding with a null field ever
    // escapes this method. Callers can tell which view was missing only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
