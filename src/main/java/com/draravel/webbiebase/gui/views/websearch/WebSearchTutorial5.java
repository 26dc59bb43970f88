/*
 * A tutorial page for a wizard that shows a scrollable message from its own layout. Both forward
 * and back moves are allowed, and its load, finish and listener hooks do nothing.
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

public class WebSearchTutorial5 extends LinearLayout implements WizardPageView
{
    /**
     * The inflater calls this constructor when the view is declared in an XML layout.
     */
    public WebSearchTutorial5(Context context, @Nullable AttributeSet attrs)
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
        // Passing this as the root adds the inflated views to this page, so the lookup of the
        // message below succeeds.
        View.inflate(this.getContext(), R.layout.fragment_websearch_tutorial5, this);
        TextView tv = findViewById(R.id.websearch_tutorial_message);
        // Message text taller than the TextView can be scrolled.
        tv.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void setOnCompleteListener(OnCompleteListener listener)
    {

    }
}
