/*
 * Accepts an object only when the stored ComponentName equals it, with And, Or and Negate forms
 * built through PredicateUtils.
 */
package app.compat.intent;

import android.annotation.SuppressLint;
import android.content.ComponentName;

import androidx.core.util.Predicate;

import app.compat.predicate.PredicateUtils;

public final class ComponentNameEqualsPredicate implements Predicate {
    
    /**
     * This is the receiver of equals in test, so a null stored here makes every test throw
     * NullPointerException.
     */
    public final ComponentName component;
    
    public ComponentNameEqualsPredicate(ComponentName component) {
        this.component = component;
    }
    
    @Override
    public final boolean test(Object object) {
        // The cast runs first, so a non-ComponentName argument throws ClassCastException rather
        // than returning false.
        return component.equals((ComponentName)object);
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
