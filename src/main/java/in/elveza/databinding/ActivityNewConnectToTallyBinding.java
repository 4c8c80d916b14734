/*
 * Holds typed references to the connect screen layout's views, plus the included toolbar's nested
 * binding, and offers static inflate and bind entry points for that layout. A concrete subclass
 * maps the views and passes them to the constructor, which stores each one in a public final
 * field. Callers then use these fields directly instead of looking views up by id. The inflate
 * overloads differ only in parent handling and component, and every one reaches inflateInternal
 * with the same layout resource.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public abstract class ActivityNewConnectToTallyBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, so a binding never points at a different
   * view after creation.
   */
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final MaterialButton btnGetLink;

  @NonNull
  public final TextView connectTxt;

  @NonNull
  public final MaterialButton ctaCallSupportTeam;

  @NonNull
  public final TextView ctaCopyLink;

  @NonNull
  public final MaterialButton ctaExploreDemoCompany;

  @NonNull
  public final LinearLayout footerBtn;

  @NonNull
  public final ConstraintLayout layoutCopyLink;

  @NonNull
  public final TextView link;

  @NonNull
  public final ImageView playVideoBg;

  @NonNull
  public final ImageView playVideoIcon;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final TextView step4;

  @NonNull
  public final TextView step4Text;

  @NonNull
  public final ConstraintLayout stepsLayout;

  @NonNull
  public final TextView syncErrorMsg;

  /**
   * A nested binding for the included toolbar; the toolbar's views are reached through it, not as
   * direct fields here.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarConnectWithTally;

  @NonNull
  public final ConstraintLayout topBgView;

  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBtnSelection;

  @NonNull
  public final View viewCopyLink;

  /**
   * Only the FrameLayout container is exposed; whatever it shows has to be added to it as child
   * views.
   */
  @NonNull
  public final FrameLayout youtubePlayerView;

  /**
   * Callers must pass views in exactly this order. Several parameters share a type (many
   * TextViews, three MaterialButtons, four ConstraintLayouts), so a swap still compiles but puts
   * views in the wrong fields.
   */
  public ActivityNewConnectToTallyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaProgressBar bizProgressBar, MaterialButton btnGetLink,
      TextView connectTxt, MaterialButton ctaCallSupportTeam, TextView ctaCopyLink,
      MaterialButton ctaExploreDemoCompany, LinearLayout footerBtn, ConstraintLayout layoutCopyLink,
      TextView link, ImageView playVideoBg, ImageView playVideoIcon, NestedScrollView scrollLayout,
      TextView step1, TextView step1Text, TextView step2, TextView step2Text, TextView step3,
      TextView step3Text, TextView step4, TextView step4Text, ConstraintLayout stepsLayout,
      TextView syncErrorMsg, ToolbarWithTitleBinding toolbarConnectWithTally,
      ConstraintLayout topBgView, ConstraintLayout topCard, RelativeLayout videoLayout,
      View viewBtnSelection, View viewCopyLink, FrameLayout youtubePlayerView) {
    // _localFieldCount sizes the base class's table of observed fields; the stored views
    // themselves are not observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.btnGetLink = btnGetLink;
    this.connectTxt = connectTxt;
    this.ctaCallSupportTeam = ctaCallSupportTeam;
    this.ctaCopyLink = ctaCopyLink;
    this.ctaExploreDemoCompany = ctaExploreDemoCompany;
    this.footerBtn = footerBtn;
    this.layoutCopyLink = layoutCopyLink;
    this.link = link;
    this.playVideoBg = playVideoBg;
    this.playVideoIcon = playVideoIcon;
    this.scrollLayout = scrollLayout;
    this.step1 = step1;
    this.step1Text = step1Text;
    this.step2 = step2;
    this.step2Text = step2Text;
    this.step3 = step3;
    this.step3Text = step3Text;
    this.step4 = step4;
    this.step4Text = step4Text;
    this.stepsLayout = stepsLayout;
    this.syncErrorMsg = syncErrorMsg;
    this.toolbarConnectWithTally = toolbarConnectWithTally;
    this.topBgView = topBgView;
    this.topCard = topCard;
    this.videoLayout = videoLayout;
    this.viewBtnSelection = viewBtnSelection;
    this.viewCopyLink = viewCopyLink;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static ActivityNewConnectToTallyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned unattached and no parent supplies layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purpose only.
   */
  @Deprecated
  @NonNull
  public static ActivityNewConnectToTallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false; component is a DataBindingComponent typed as Object, or
    // null.
    return ViewDataBinding.<ActivityNewConnectToTallyBinding>inflateInternal(inflater, R.layout.activity_new_connect_to_tally, null, false, component);
  }

  @NonNull
  public static ActivityNewConnectToTallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot decides whether the inflated view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purpose only.
   */
  @Deprecated
  @NonNull
  public static ActivityNewConnectToTallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the other overloads, with the caller's parent, attach choice and component.
    return ViewDataBinding.<ActivityNewConnectToTallyBinding>inflateInternal(inflater, R.layout.activity_new_connect_to_tally, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewConnectToTallyBinding bind(@NonNull View view) {
    // For a view tree inflated elsewhere; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purpose only.
   */
  @Deprecated
  @NonNull
  public static ActivityNewConnectToTallyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the layout id and returns a general binding, hence the cast.
    return (ActivityNewConnectToTallyBinding)bind(component, view, R.layout.activity_new_connect_to_tally);
  }
}
