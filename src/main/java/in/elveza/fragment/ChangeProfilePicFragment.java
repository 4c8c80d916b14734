/*
 * Offers a bottom sheet with three profile picture actions (camera, gallery and remove) plus a
 * tap-outside area that only closes it. onAttach keeps the host context as the ProfilePicListener
 * when it implements that interface. ButterKnife binding in onCreateView routes each tap to a
 * handler that forwards to the listener and then dismisses the sheet.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.elveza.R;

public class ChangeProfilePicFragment extends BottomSheetDialogFragment {
    private Context context;
    private ProfilePicListener profilePicListener;

    public static ChangeProfilePicFragment newInstance() {
        return new ChangeProfilePicFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast runs only after an instanceof check. A host that does not implement
        // ProfilePicListener therefore leaves the listener null rather than throwing.
        try {
            if (context instanceof ProfilePicListener) {
                profilePicListener = (ProfilePicListener) context;
            }
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString() + e.getMessage());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_profile_pic, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tap_outside_view)
    public void closeScreen() {
        dismiss();
    }

    @OnClick(R.id.upload_from_camera)
    public void handleCameraOperation() {
        // With no listener the tap does nothing and the sheet stays open. The gallery and remove
        // handlers below behave the same way.
        if (profilePicListener != null) {
            profilePicListener.uploadFromCamera();
            dismiss();
        }
    }

    @OnClick(R.id.upload_from_gallery)
    public void handleGalleryOperation() {
        if (profilePicListener != null) {
            profilePicListener.uploadFromGallery();
            dismiss();
        }
    }

    @OnClick(R.id.remove_profile_pic)
    public void handleRemovePicOperation() {
        if (profilePicListener != null) {
            profilePicListener.removeImage();
            dismiss();
        }
    }

    /**
     * Implemented by the hosting context. Each method is called once per matching tap, just before
     * the sheet dismisses.
     */
    public interface ProfilePicListener {
        void uploadFromGallery();

        void uploadFromCamera();

        void removeImage();
    }
}
