/*
 * Matches strings equal to one stored value using String.equals, with chaining supplied by
 * PredicateUtils.
 */
package app.compat.intent;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

import app.compat.predicate.PredicateUtils;

public final class StringEqualsPredicate implements Predicate {
    
    /**
     * Must be non-null, since test calls equals on it.
     */
    public final String value;
    
    public StringEqualsPredicate(String value) {
        this.value = value;
    }
    
    @Override
    public final boolean test(Object object) {
        // String.equals returns false for null, so a null argument gives false; a non-String
        // argument throws ClassCastException at the cast.
        return value.equals((String)object);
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
        return PredicateUtils.orDefault(this, other);
    }
}
