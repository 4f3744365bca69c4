package app.billing;

import java.util.ArrayList;
import java.util.List;

/** The user's Play purchases, as last fetched; empty until a fetch succeeds. */
public final class BillingManager {

    public List<?> purchaseList = new ArrayList<>();
}
