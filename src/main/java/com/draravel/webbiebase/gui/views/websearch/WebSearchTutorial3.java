/*
 * A tutorial page for a wizard that shows a scrollable message from its own layout. It allows both
 * forward and back moves, and its load, finish and listener hooks do nothing.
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

public class WebSearchTutorial3 extends LinearLayout implements WizardPageView
{
    /**
     * The layout inflater needs this context-and-attributes constructor to build the view from
     * XML.
     */
    public WebSearchTutorial3(Context context, @Nullable AttributeSet attrs)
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
        return true;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // With this as the root, the layout's views become children of this page, so findViewById
        // can reach the message.
        View.inflate(this.getContext(), R.layout.fragment_websearch_tutorial3, this);
        TextView tv = findViewById(R.id.websearch_tutorial_message);
        // Long message text scrolls within the TextView instead of being cut off.
        tv.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void setOnCompleteListener(OnCompleteListener listener)
    {

    }
}
