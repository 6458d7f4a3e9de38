// Stand-in for the private co.novemberfive UI library: a clickable Instagram handle in text.
package co.novemberfive.android.ui.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class InstagramHandleSpan extends ClickableSpan {
    private final String handle;

    public InstagramHandleSpan(String handle) {
        this.handle = handle;
    }

    public abstract void onClickHandle(String instagramHandle);

    @Override
    public void onClick(View widget) {
        onClickHandle(handle);
    }

    // keeps the look given by the text's other spans (no link colour or underline)
    @Override
    public void updateDrawState(TextPaint paint) {
    }
}
