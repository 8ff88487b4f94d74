/*
 * Shared predicate over strings: test casts the argument to String and returns
 * IntentSanitizer.Builder.stch on it, and the combinators come from PredicateUtils.
 */
package app.compat.intent;

import android.annotation.SuppressLint;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

import app.compat.predicate.PredicateUtils;

public final class StringCheckPredicate implements Predicate {
    
    public static final StringCheckPredicate INSTANCE = new StringCheckPredicate();
    
    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private StringCheckPredicate() {
        // Hide the constructor
    }
    
    @Override
    public final boolean test(Object object) {
        // Non-String input throws ClassCastException here; null passes the cast and is handed to
        // stch.
        return IntentSanitizer.Builder.stch((String)object);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate and(@SuppressLint("MissingNullability") Predicate other) {
        return PredicateUtils.andDefault(this, other);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate negate() {
        // Returns a new NegatePredicate whose test gives the opposite of stch.
        return PredicateUtils.negateDefault(this);
    }
    
    @SuppressLint("MissingNullability")
    @Override
    public Predicate or(@SuppressLint("MissingNullability") Predicate other) {
        return PredicateUtils.orDefault(this, other);
    }
}
