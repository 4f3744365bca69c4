/*
 * Matches a CoursePricingPlansModel whose getId() equals the stored planId; test casts each
 * argument to that type before comparing.
 */
package app.listeners;

import com.tornevo.core.model.CoursePricingPlansModel;

import java.util.function.Predicate;

public final class PlanIdPredicate implements Predicate {

    public final String planId;
    public PlanIdPredicate(String planId) {
        this.planId = planId;
    }
    @Override
    public final boolean test(Object t) {
        return ((CoursePricingPlansModel) t).getId().equals(planId);
    }
}
