// Stand-in for com.zoho.deskportalsdk.android.fragment.DeskAttachmentFragment (Zoho Desk portal SDK, vendor
// repository; not served): one page of the attachment pager. Shows the attachment's picture when its file is in the
// SDK's attachment folder and is a picture, otherwise its icon, name and size.
package com.zoho.deskportalsdk.android.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.io.File;

public class DeskAttachmentFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DeskAttachmentResponse attachment = null;
        if (getArguments() != null) {
            attachment = getArguments().getParcelable(getString(R.string.desk_library_community_topic_attachment_data));
        }
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        if (attachment == null) {
            return page;
        }

        String path = DeskFileHandler.getInstance(requireContext()).getAttachmentPath(attachment.getId(), attachment.getName());
        Bitmap picture = new File(path).exists() ? BitmapFactory.decodeFile(path) : null;
        if (picture != null) {
            ImageView image = new ImageView(requireContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageBitmap(picture);
            page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        ImageView icon = new ImageView(requireContext());
        icon.setImageResource(DeskUtil.getAttachmentResource(attachment.getName()));
        TextView name = new TextView(requireContext());
        name.setGravity(Gravity.CENTER);
        name.setText(attachment.getName());
        TextView size = new TextView(requireContext());
        size.setGravity(Gravity.CENTER);
        size.setText(DeskUtil.readableFileSize(attachment.getSize()));
        page.addView(icon);
        page.addView(name);
        page.addView(size);
        return page;
    }
}
