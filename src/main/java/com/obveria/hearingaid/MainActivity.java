/*
 * Hosts the main screen: it inflates its layout through view binding and connects the navigation
 * view to the navigation host fragment's controller, so selecting an item switches destination.
 */
package com.obveria.hearingaid;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.obveria.hearingaid.databinding.ActivityMainBinding;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // Uses binding, which is set only in onCreateLayoutView, so that method must run first.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(binding.navView, navController);
    }

    @Override
    public void onClick(View view) {

    }
}
