/*
 * Binds the phone update screen to its view model and fragment, with two-way text binding on the
 * phone input. Four sources are observed through local field ids 0 to 3 (phone LiveData, isValid
 * LiveData, view model, nationality LiveData), and each change sets its own dirty bit 0x1 to 0x8.
 * setFragment sets 0x10 and invalidateAll sets 0x20. executeBindings tests bit masks so only views
 * depending on what changed are refreshed. Edits flow back into the view model's phone LiveData
 * through an inverse listener, and two indexed click listeners route title and submit clicks to
 * the fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.IndexedClickListener;

import co.pridalor.android.R;
import co.pridalor.android.features.profile.update_phone.UpdatePhoneFragment;
import co.pridalor.android.features.profile.update_phone.UpdatePhoneViewModel;

import com.google.android.material.button.MaterialButton;
import com.pridalor.core.model.people.Nationality;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

import app.ui.TextUtilsKt;

public class UpdatePhoneBinding extends UpdatePhoneBinding2 implements IndexedClickListener.IndexedClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  private final TextView titleText2;

  private final MaterialButton submitButton;

  /**
   * Index 1, attached to titleText. onItemClick maps it to the fragment's showCountryPicker.
   */
  private final View.OnClickListener firstClickListener;

  /**
   * Index 2, attached to the submit button. onItemClick maps it to the fragment's onUpdateClick.
   */
  private final View.OnClickListener secondClickListener;

  private InverseBindingListener phoneInverseBindingListener;

  private long mDirtyFlags;

  static {
    sIncludes = null;
    // Views found by id rather than by tag: slot 5 for mComplainMessage and slot 6 for
    // updatePhoneTitle, both passed to the parent class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mComplainMessage, 5);
    sViewsWithIds.put(R.id.updatePhoneTitle, 6);
  }

  public UpdatePhoneBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 the root, 1 the second title, 2 the title, 3 the phone input, 4 the submit
    // button, and 5 and 6 from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private UpdatePhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 holds the compliance message block (mComplainMessage) and is bound only when present.
    super(bindingComponent, root, 4,
        bindings[5] != null ? ComplainMessageBinding.bind((View) bindings[5]) : null,
        (TextView) bindings[2], (EditText) bindings[3], (EmojiAppCompatTextView) bindings[6]);

    // Writes the edited phone text back into the view model.
    this.phoneInverseBindingListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        // When either the view model or its phone LiveData is null, the typed text is not stored
        // anywhere.
        String phoneValue = TextViewBindingAdapter.getTextString(phoneInput);

        UpdatePhoneViewModel viewModel_ = viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel_) != null;
        if (viewModelJavaLangObjectNull) {
          androidx.lifecycle.MutableLiveData<String> viewModelPhone = viewModel_.getPhone();

          boolean viewModelPhoneJavaLangObjectNull = (viewModelPhone) != null;
          if (viewModelPhoneJavaLangObjectNull) {
            viewModelPhone.setValue(phoneValue);
          }
        }
      }
    };
    this.mDirtyFlags = -1L;
    // The placeholder tags that located these views are cleared now that the views are held in
    // fields.
    this.titleText.setTag(null);
    this.phoneInput.setTag(null);
    LinearLayout linearLayout = (LinearLayout) bindings[0];
    this.rootLayout = linearLayout;
    linearLayout.setTag(null);
    TextView textView = (TextView) bindings[1];
    this.titleText2 = textView;
    textView.setTag(null);
    MaterialButton materialButton = (MaterialButton) bindings[4];
    this.submitButton = materialButton;
    materialButton.setTag(null);
    setRootTag(root);
    this.firstClickListener = new IndexedClickListener(this, 1);
    this.secondClickListener = new IndexedClickListener(this, 2);
    // Replaces the -1 start value with 0x20, so the first pass attaches the listeners and fills
    // every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x20 is part of every mask in executeBindings, so it forces a full refresh.
      mDirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids match the slots used in setViewModel and executeBindings: 0 phone, 1 isValid, 2 view
    // model, 3 nationality. Unknown ids are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangePhone((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeLoading((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModel((UpdatePhoneViewModel) object, fieldId);
      case 3 :
        return onChangeNationality((LiveData<Nationality>) object, fieldId);
    }
    return false;
  }

  private boolean onChangePhone(androidx.lifecycle.MutableLiveData<String> Phone, int fieldId) {
    // fieldId 0 stands for a change of the whole value. Returning true asks the framework to
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(UpdatePhoneViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNationality(LiveData<Nationality> Nationality, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClick(int position, View view) {
    int id = position;
    // Positions match the indexes given to the two click listeners. A null fragment makes either
    // click do nothing.
    switch (id) {
      case 1:
        UpdatePhoneFragment fragment = this.fragment;

        boolean javaLangObjectNull = (fragment) != null;
        if (javaLangObjectNull) {
          fragment.showCountryPicker();
        }
        break ;

      case 2:
        UpdatePhoneFragment uiEventHandler_ = this.fragment;

        boolean uiEventHandlerJavaLangObjectNull = (uiEventHandler_) != null;
        if (uiEventHandlerJavaLangObjectNull) {
          uiEventHandler_.onUpdateClick();
        }
        break ;
    }
  }

  @Override
  public void setFragment(UpdatePhoneFragment fragment) {
    // Only bit 0x10 is set, and no mask in executeBindings includes it, so no view is refreshed.
    // The clicks read this field at the moment they happen.
    this.fragment = fragment;
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setViewModel(UpdatePhoneViewModel viewModel) {
    // Registering under local field 2 lets the view model's own change notifications set bit 0x4.
    // A new or null view model swaps or drops the previous observer.
    updateRegistration(2, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    boolean phoneExists = false;
    androidx.lifecycle.MutableLiveData<String> viewModelPhone = null;
    boolean viewModelIsValid = false;
    String phone = null;
    LiveData<Boolean> viewModelIsValid1 = null;
    String nationalityPhoneCode = null;
    UpdatePhoneViewModel viewModel = this.viewModel;
    LiveData<Nationality> viewModelNationality = null;
    LiveData<Boolean> loading = null;
    // 0x2f covers every bit except the fragment bit 0x10, so a fragment-only change skips all
    // LiveData reads.
    if ((dirtyFlags & 0x2fL) != 0) {
      // 0x25 is phone, view model or full refresh. Re-registering here moves the observer if the
      // view model returns a different LiveData. For example, flags 0x1 pass this check but
      // neither 0x26 nor 0x2c.
      if ((dirtyFlags & 0x25L) != 0) {
        if (viewModel != null) {
          viewModelPhone = viewModel.getPhone();
        }
        updateLiveDataRegistration(0, viewModelPhone);
        if (viewModelPhone != null) {
          phone = viewModelPhone.getValue();
        }
        phoneExists = TextUtilsKt.isNonEmpty(phone);
      }
      if ((dirtyFlags & 0x26L) != 0) {
        if (viewModel != null) {
          viewModelIsValid1 = viewModel.isValid();
        }
        updateLiveDataRegistration(1, viewModelIsValid1);
        loading = viewModelIsValid1;
        // A null isValid value unboxes as false and is then negated. titleText2 therefore gets
        // true when validity is false or unset, and false only when it is true.
        boolean viewModelIsValid2 = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
        viewModelIsValid = ViewDataBinding.safeUnbox(!viewModelIsValid2);
      }
      if ((dirtyFlags & 0x2cL) != 0) {
        if (viewModel != null) {
          viewModelNationality = viewModel.getNationality();
        }
        updateLiveDataRegistration(3, viewModelNationality);
        Nationality Nationality = viewModelNationality != null ? viewModelNationality.getValue() : null;
        if (Nationality != null) {
          nationalityPhoneCode = Nationality.getPhoneCode();
        }
      }
    }
    // Listeners and the text watcher are installed only on a full refresh, which comes from the
    // constructor or a later invalidateAll.
    if ((dirtyFlags & 0x20L) != 0) {
      this.titleText.setOnClickListener(this.firstClickListener);
      TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneInverseBindingListener);
      this.submitButton.setOnClickListener(this.secondClickListener);
    }
    // With no view model, nationality or phone code, titleText receives null text.
    if ((dirtyFlags & 0x2cL) != 0) {
      TextViewBindingAdapter.setText(titleText, nationalityPhoneCode);
    }

    if ((dirtyFlags & 0x25L) != 0) {
      TextViewBindingAdapter.setText(phoneInput, phone);
      // The enabled state follows phoneExists, computed from the same phone value in the 0x25
      // branch.
      this.submitButton.setEnabled(phoneExists);
    }

    if ((dirtyFlags & 0x26L) != 0) {
      BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.titleText2, viewModelIsValid);
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 33 and 116 are the ids that setFragment and setViewModel pass to notifyPropertyChanged.
        // Any other id returns false.
        if (33 == variableId) {
            setFragment((UpdatePhoneFragment) variable);
        }
        else if (116 == variableId) {
            setViewModel((UpdatePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
