/*
 * Shows the intro tutorial: it inflates the intro layout, builds an IntroView against the layout's
 * root view group and adds that helper's root view into the tutorial container. The helper's close
 * button gets an IntroCloseClickListener that holds this fragment.
 */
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
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro, container, false);

        tutorialLayout = view.findViewById(R.id.relativeLayoutTutorialParent);

        // The fragment's own inflater, made once and reused by later passes.
        LayoutInflater layoutInflater = getLayoutInflater();

        // The inflated view is not yet attached to a container here, so getRootView returns the
        // top of the layout just inflated, not the activity window.
        ViewGroup rootView = (ViewGroup) tutorialLayout.getRootView();

        tutorialHelper = new IntroView(context,layoutInflater,rootView);

        tutorialLayout.addView(tutorialHelper.root);

        tutorialHelper.closeButton.setOnClickListener(new IntroCloseClickListener(this));

        return view;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }

}
