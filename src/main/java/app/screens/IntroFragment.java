package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.scarygrannyvideocallsandchat.R;

import app.ui.IntroView;

public class IntroFragment extends Fragment
{

    public Context context;
    public RelativeLayout tutorialLayout;
    public IntroView tutorialHelper;


    @Override
    public final void r(Context context)
    {
        super.r(context);
        this.context = context;
    }

    @Override
    public final void s(Bundle savedInstanceState)
    {
        super.s(savedInstanceState);
    }

    @Override
    public final View t(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_intro, container, false);

        tutorialLayout = view.findViewById(R.id.relativeLayoutTutorialParent);

        // A missing T is filled from x(null) and stored, so later passes reuse the same inflater.
        LayoutInflater layoutInflater = T;

        if (layoutInflater == null)
        {
            layoutInflater = x(null);
            T = layoutInflater;
        }

        // IntroView gets the root view as its parent, but its root is added into tutorialLayout.
        ViewGroup obj = (ViewGroup) tutorialLayout.getRootView();

        tutorialHelper = new IntroView(context,layoutInflater,obj);

        tutorialLayout.addView(tutorialHelper.root);

        tutorialHelper.closeButton.setOnClickListener(new IntroNextClickListener(this));

        return view;
    }

    @Override
    public final void w()
    {
        M = true;
    }

}
