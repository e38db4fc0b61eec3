package com.c25k.reboot.share.strategy.graphic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.c25k.reboot.R;
import com.c25k.reboot.databinding.ShareFragmentGraphicLayoutBinding;
import com.c25k.reboot.share.strategy.ShareLayoutFragment;

import java.util.Random;

/**
 * Share layout with one of the bundled share pictures behind the workout stats. It starts on a
 * random picture, and reselecting the option moves on to the next one.
 */
public class GraphicLayoutFragment extends ShareLayoutFragment {

    private static final int[] SHARE_IMAGES = {
            R.drawable.share_image_1,
            R.drawable.share_image_2,
            R.drawable.share_image_3,
            R.drawable.share_image_4,
            R.drawable.share_image_5,
            R.drawable.share_image_6,
            R.drawable.share_image_7,
            R.drawable.share_image_8
    };

    private ShareFragmentGraphicLayoutBinding binding;

    /**
     * Kept in the fragment, so the picture stays the same when the option is shown again.
     */
    private int imageIndex = new Random().nextInt(SHARE_IMAGES.length);

    public static GraphicLayoutFragment newInstance() {
        return new GraphicLayoutFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ShareFragmentGraphicLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showImage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onOptionReselected() {
        imageIndex = (imageIndex + 1) % SHARE_IMAGES.length;
        showImage();
    }

    private void showImage() {
        if (binding != null) {
            binding.shareImage.setImageResource(SHARE_IMAGES[imageIndex]);
        }
    }
}
