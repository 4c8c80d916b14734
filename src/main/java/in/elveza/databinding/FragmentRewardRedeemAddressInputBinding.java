/*
 * Holds typed, non-null references to the views of the reward-redeem address form, plus static
 * entry points that create them. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with fragment_reward_redeem_address_input. The bind overloads wrap a view that is already
 * inflated. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * FragmentRewardRedeemAddressInputBindingImpl finds and casts each view and passes it into the
 * constructor here, which only stores it.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.CustomEditText;

public abstract class FragmentRewardRedeemAddressInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView addAddressSubTxt;

  @NonNull
  public final TextView addAddressTxt;

  /**
   * address1 is grouped with a TextInputLayout field and a RelativeLayout field. The name,
   * address2, city, pincode and landmark entries use the same three-field grouping.
   */
  @NonNull
  public final CustomEditText address1;

  @NonNull
  public final TextInputLayout address1InputLayout;

  @NonNull
  public final RelativeLayout address1Layout;

  @NonNull
  public final CustomEditText address2;

  @NonNull
  public final TextInputLayout address2InputLayout;

  @NonNull
  public final RelativeLayout address2Layout;

  @NonNull
  public final CustomEditText city;

  @NonNull
  public final TextInputLayout cityInputLayout;

  @NonNull
  public final RelativeLayout cityLayout;

  @NonNull
  public final CustomEditText fullName;

  @NonNull
  public final CustomEditText landmark;

  @NonNull
  public final TextInputLayout landmarkInputLayout;

  @NonNull
  public final RelativeLayout landmarkLayout;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final CustomEditText pincode;

  @NonNull
  public final TextInputLayout pincodeInputLayout;

  @NonNull
  public final RelativeLayout pincodeLayout;

  /**
   * save is the MaterialButton; saveBtn is a separate LinearLayout field, not the button itself.
   */
  @NonNull
  public final MaterialButton save;

  @NonNull
  public final LinearLayout saveBtn;

  /**
   * The only entry field typed as ElveZaAutoCompleteTextView, and the only one with no
   * TextInputLayout or RelativeLayout field beside it.
   */
  @NonNull
  public final ElveZaAutoCompleteTextView state;

  /**
   * Arguments follow the field names in alphabetical order, not layout order, and each is stored
   * unchanged. Callers must therefore pass views in exactly this order. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public FragmentRewardRedeemAddressInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addAddressSubTxt, TextView addAddressTxt,
      CustomEditText address1, TextInputLayout address1InputLayout, RelativeLayout address1Layout,
      CustomEditText address2, TextInputLayout address2InputLayout, RelativeLayout address2Layout,
      CustomEditText city, TextInputLayout cityInputLayout, RelativeLayout cityLayout,
      CustomEditText fullName, CustomEditText landmark, TextInputLayout landmarkInputLayout,
      RelativeLayout landmarkLayout, TextInputLayout nameInputLayout, RelativeLayout nameLayout,
      CustomEditText pincode, TextInputLayout pincodeInputLayout, RelativeLayout pincodeLayout,
      MaterialButton save, LinearLayout saveBtn,
      ElveZaAutoCompleteTextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressSubTxt = addAddressSubTxt;
    this.addAddressTxt = addAddressTxt;
    this.address1 = address1;
    this.address1InputLayout = address1InputLayout;
    this.address1Layout = address1Layout;
    this.address2 = address2;
    this.address2InputLayout = address2InputLayout;
    this.address2Layout = address2Layout;
    this.city = city;
    this.cityInputLayout = cityInputLayout;
    this.cityLayout = cityLayout;
    this.fullName = fullName;
    this.landmark = landmark;
    this.landmarkInputLayout = landmarkInputLayout;
    this.landmarkLayout = landmarkLayout;
    this.nameInputLayout = nameInputLayout;
    this.nameLayout = nameLayout;
    this.pincode = pincode;
    this.pincodeInputLayout = pincodeInputLayout;
    this.pincodeLayout = pincodeLayout;
    this.save = save;
    this.saveBtn = saveBtn;
    this.state = state;
  }

  @NonNull
  public static FragmentRewardRedeemAddressInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload using the process-wide default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardRedeemAddressInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree, so the root's layout
    // attributes have no parent to become LayoutParams.
    return ViewDataBinding.<FragmentRewardRedeemAddressInputBinding>inflateInternal(inflater,R.layout.fragment_reward_redeem_address_input, null, false, component);
  }

  @NonNull
  public static FragmentRewardRedeemAddressInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when a parent is known, so it can supply LayoutParams. Passing
    // attachToRoot as true also adds the inflated root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardRedeemAddressInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardRedeemAddressInputBinding>inflateInternal(inflater, R.layout.fragment_reward_redeem_address_input, root, attachToRoot, component);
  }

  /**
   * Use for a view already inflated from this layout; it delegates with the default component.
   */
  public static FragmentRewardRedeemAddressInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardRedeemAddressInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the view and this layout id, and the cast
    // narrows it to this type.
    return (FragmentRewardRedeemAddressInputBinding)bind(component, view, R.layout.fragment_reward_redeem_address_input);
  }
}
