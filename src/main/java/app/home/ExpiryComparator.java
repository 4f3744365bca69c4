package app.home;

import com.tornevo.core.model.MarketingNotification;

import java.util.Comparator;

/**
 * Orders marketing notifications by expiry, the one that ends first first. Every notification
 * compared must have an expiry (getExpiryOn not null).
 */
public final class ExpiryComparator<T extends MarketingNotification> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        return Long.compare(first.getExpiryOn(), second.getExpiryOn());
    }
}
