/*
 * Shows the invite program's rules in a single text view, built from three string resources joined
 * with newlines and rendered as HTML.
 */
package com.tallaren.superapp.newui.fragment.invitefriend;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.FragmentRulesBinding;
import com.tallaren.superapp.newui.base.BaseFragmentNew;

public class RulesFragment extends BaseFragmentNew {

    private FragmentRulesBinding binding;

    @Override
    public ViewBinding setViewBinding() {
        // onCreateView reassigns binding with its own inflation.
        return binding = FragmentRulesBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getResIdView() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRulesBinding.inflate(inflater, container, false);
        // Html.fromHtml parses the joined text as HTML, where each "\n" counts as plain
        // whitespace, so visible line breaks must come from markup inside the strings.
        binding.tvRules.setText(Html.fromHtml(getString(R.string.program_introduction) + "\n"
                + getString(R.string.how_to_join) + "\n" +
                getString(R.string.prize)));
        return binding.getRoot();
    }

}
