package com.cysaro.android.content.activity.tutorial;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.databinding.ActivityTutorialBinding;

/**
 * The yes/no tutorial shown over the main screen after sign-up: step 1 explains liking, a tap
 * anywhere moves to step 2 (passing), and the done button closes it.
 */
public class TutorialActivity extends AppCompatActivity {

    private ActivityTutorialBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTutorial1.setText(R.string.tutorial_yesno_like);
        binding.tvTutorial2.setText(R.string.tutorial_yesno_pass);
        // The rating part of this layout belongs to the card rating tutorial, not shown here.
        binding.ryBottomRating.setVisibility(View.GONE);
        binding.ryBtnRating.setVisibility(View.GONE);
        // Each step's dim leaves its own highlighted area clear.
        binding.rlTutorialDim1.setHole(binding.rlTutorial1);
        binding.rlTutorialDim2.setHole(binding.rlTutorial2);
        // The tutorial always opens on step 1.
        showStep(1);

        // Only taps that no child handles reach the root. In step 2 they show step 2 again, so
        // only the done button closes.
        binding.getRoot().setOnClickListener(v -> showStep(2));
        binding.ryBtnDone.setOnClickListener(v -> finish());
    }

    /**
     * Any value other than 1 or 2 hides both steps and the done button.
     */
    private void showStep(int step) {
        // The done button belongs to step 2 only.
        int first = step == 1 ? View.VISIBLE : View.GONE;
        int second = step == 2 ? View.VISIBLE : View.GONE;
        binding.rlTutorial1.setVisibility(first);
        binding.rlTutorialDim1.setVisibility(first);
        binding.ryBubble1.setVisibility(first);
        binding.tvTutorial1.setVisibility(first);
        binding.rlTutorial2.setVisibility(second);
        binding.rlTutorialDim2.setVisibility(second);
        binding.ryBubble2.setVisibility(second);
        binding.tvTutorial2.setVisibility(second);
        binding.ryBtnDone.setVisibility(second);
    }
}
