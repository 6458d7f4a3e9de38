package com.briterio.feed.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.briterio.base.analytics.Analytics;
import com.briterio.cards.model.database.entity.Card;

/**
 * A row of the feed showing one card.
 */
public abstract class CardViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    private Card card;

    public CardViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBind(@NonNull Card card);

    /** Whether a web address of this card may open inside the app rather than in the browser. */
    public abstract boolean supportsOpeningInWebview(@Nullable String uri);

    public void setCard(@Nullable Card card) {
        this.card = card;
    }

    @Nullable
    public Card getCard() {
        return card;
    }

    protected void trackOnClick() {
        if (card != null) Analytics.getAnalytics().trackCardClick(card.getId());
    }

    /** Opens the card's link: an in-app link through its module, a web address in the browser. */
    protected void openUri(@NonNull Context context, @NonNull Card card) {
        if (card.link != null) card.link.executeAction(context);
    }
}
