/*
 * A tutorial page for a wizard that shows a scrollable message from its own layout. It allows
 * going back but not forward, and its load, finish and listener hooks do nothing.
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

public class WebSearchTutorial6 extends LinearLayout implements WizardPageView
{
    /**
     * This constructor lets the layout inflater create the view from XML.
     */
    public WebSearchTutorial6(Context context, @Nullable AttributeSet attrs)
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
        // A false result here reports that no page follows this one.
        return false;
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
        // The page's own layout is inflated into this view after the XML inflation completes.
        View.inflate(this.getContext(), R.layout.fragment_websearch_tutorial6, this);
        TextView tv = findViewById(R.id.websearch_tutorial_message);
        // Long message text scrolls inside its TextView.
        tv.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void setOnCompleteListener(OnCompleteListener listener)
    {

    }
}
