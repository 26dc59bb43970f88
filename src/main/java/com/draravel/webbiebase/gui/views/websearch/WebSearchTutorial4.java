/*
 * A tutorial page for a wizard that shows a scrollable message from its own layout. It lets the
 * wizard move forward or back, and its load, finish and listener hooks do nothing.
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

public class WebSearchTutorial4 extends LinearLayout implements WizardPageView
{
    /**
     * Inflating this view from an XML layout goes through this two-argument constructor.
     */
    public WebSearchTutorial4(Context context, @Nullable AttributeSet attrs)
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
        // This runs once XML inflation has finished. The page's layout is then added as children
        // of this view.
        View.inflate(this.getContext(), R.layout.fragment_websearch_tutorial4, this);
        TextView tv = findViewById(R.id.websearch_tutorial_message);
        // The message text scrolls within its TextView when it is longer than the space shown.
        tv.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void setOnCompleteListener(OnCompleteListener listener)
    {

    }
}
