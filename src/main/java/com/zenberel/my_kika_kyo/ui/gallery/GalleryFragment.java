/*
 * Shows one text view whose content comes from a GalleryViewModel scoped to this fragment, so the
 * text outlives configuration changes while the view is rebuilt.
 */
package com.zenberel.my_kika_kyo.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenberel.my_kika_kyo.databinding.FragmentGalleryBinding;

public class GalleryFragment extends Fragment {

    private FragmentGalleryBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        GalleryViewModel galleryViewModel =
                new ViewModelProvider(this).get(GalleryViewModel.class);

        binding = FragmentGalleryBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        final TextView textView = binding.textGallery;
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, even
        // if the fragment lives on.
        galleryViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed views are not kept alive.
        binding = null;
    }
}
