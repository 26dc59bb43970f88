/*
 * A middle tutorial page for a wizard: it shows a scrollable message from its own layout and
 * allows both forward and back moves. Its load, finish and listener hooks do nothing.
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

public class WebSearchTutorial2 extends LinearLayout implements WizardPageView
{
    /**
     * This is the constructor the layout inflater uses when the view appears in an XML layout.
     */
    public WebSearchTutorial2(Context context, @Nullable AttributeSet attrs)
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
        // This runs after the XML inflation ends. The page's own layout is then added as children
        // of this view.
        View.inflate(this.getContext(), R.layout.fragment_websearch_tutorial2, this);
        TextView tv = findViewById(R.id.websearch_tutorial_message);
        // The message text can scroll when it overflows its TextView.
        tv.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void setOnCompleteListener(OnCompleteListener listener)
    {

    }
}
