// Stand-in for the private co.novemberfive UI library: a clickable Instagram hashtag in text.
package co.novemberfive.android.ui.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class InstagramTagSpan extends ClickableSpan {
    private final String tag;

    /** tag is without the '#'. */
    public InstagramTagSpan(String tag) {
        this.tag = tag;
    }

    public abstract void onClickHash(String instagramHash);

    @Override
    public void onClick(View widget) {
        onClickHash(tag);
    }

    // keeps the look given by the text's other spans (no link colour or underline)
    @Override
    public void updateDrawState(TextPaint paint) {
    }
}
