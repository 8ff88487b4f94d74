/*
 * Shared, stateless predicate whose test casts the argument to ComponentName and hands it to
 * IntentSanitizer.Builder.sq. Its and, or and negate return PredicateUtils wrappers that keep a
 * reference to INSTANCE.
 */
package app.compat.intent;

import android.annotation.SuppressLint;
import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

import app.compat.predicate.PredicateUtils;

public final class ComponentNamePredicate implements Predicate {
    
    /**
     * This is the only instance, because the constructor is private.
     */
    public static final ComponentNamePredicate INSTANCE = new ComponentNamePredicate();
    
    private ComponentNamePredicate() {
        // Hide the constructor
    }
    
    @Override
    public final boolean test(Object object) {
        return IntentSanitizer.Builder.sq((ComponentName)object);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate and(@SuppressLint("MissingNullability") Predicate other) {
        return PredicateUtils.andDefault(this, other);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate negate() {
        // Each call builds a new NegatePredicate, so negating twice nests two wrappers rather than
        // returning INSTANCE.
        return PredicateUtils.negateDefault(this);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate or(@SuppressLint("MissingNullability") Predicate other) {
        return PredicateUtils.orDefault(this, other);
    }
}
