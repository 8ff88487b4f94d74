/*
 * Keeps one String and tests a ComponentName by passing both, string first, to
 * IntentSanitizer.Builder.qtech, returning its answer as is; chaining goes through PredicateUtils.
 */
package app.compat.intent;

import android.annotation.SuppressLint;
import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

import app.compat.predicate.PredicateUtils;

public final class ComponentNameMatchPredicate implements Predicate {
    
    /**
     * The field is final, so matching against another string needs a new instance.
     */
    public final String value;
    
    public ComponentNameMatchPredicate(String value) {
        this.value = value;
    }
    
    @Override
    public final boolean test(Object object) {
        return IntentSanitizer.Builder.qtech(value,(ComponentName)object);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate and(@SuppressLint("MissingNullability") Predicate other) {
        return PredicateUtils.andDefault(this, other);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate negate() {
        return PredicateUtils.negateDefault(this);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate or(@SuppressLint("MissingNullability") Predicate other) {
        // For example, p.or(q) yields an OrPredicate whose test skips q whenever p already returns
        // true.
        return PredicateUtils.orDefault(this, other);
    }
}
