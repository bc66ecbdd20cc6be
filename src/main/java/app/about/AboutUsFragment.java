package app.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;

import app.ui.binding.DeveloperBinding;

import in.alderia.lasertelesystem.R;

/**
 * The About Us Fragment. Shows the About Us info.
 *
 */
public class AboutUsFragment extends Fragment {

    /**
     * The Bundle passed to setArguments() is empty. This fragment reads no values from it.
     */
    public static AboutUsFragment newInstance() {
        AboutUsFragment aboutUsFragment = new AboutUsFragment();
        Bundle args = new Bundle();
        aboutUsFragment.setArguments(args);
        return aboutUsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shows a fixed layout only. No data is bound to it and nothing is loaded.
        DeveloperBinding developerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, container, false); //Get the binding for fragment_about_us
        return developerBinding.getRoot(); //Return the binding root
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
