/*
 * A tutorial page for a wizard: it shows a scrollable message from its own layout and allows
 * moving forward but not back. Its load, finish and listener hooks do nothing.
 */
package com.draravel.webbiebase.gui.views.websearch;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.gui.adapters.WizardPageView;

public class WebSearchTutorial1 extends LinearLayout implements WizardPageView
{
    /**
     * Android's layout inflater calls this two-argument constructor when the view is declared in
     * XML.
     */
    public WebSearchTutorial1(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void load()
    {

    }

    @Override
    public void finish()
    {

    }

    @Override
    public boolean hasNext()
    {
        return true;
    }

    @Override
    public boolean hasPrevious()
    {
        return false;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Passing this as the root attaches the inflated children to this LinearLayout, so the
        // message view can be found below.
        View.inflate(this.getContext(), R.layout.fragment_websearch_tutorial1, this);
        TextView tv = findViewById(R.id.websearch_tutorial_message);
        // The message text scrolls inside its TextView when it is taller than the view.
        tv.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void setOnCompleteListener(OnCompleteListener listener)
    {

    }
}
