/*
 * Declares the contract for a function-like callable member, covering its parameters, overridden
 * declarations, type substitution, suspend flag, optional receiver and return type.
 */
package lib.reflect.internal.impl.model.descriptors;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import lib.reflect.internal.impl.model.descriptors.members.CallableMember;
import lib.reflect.internal.impl.model.descriptors.substitution.TypeSubstitutor;
import lib.reflect.internal.impl.model.nodes.DefaultNode;
import lib.reflect.internal.impl.model.nodes.ReceiverNode;
import lib.reflect.internal.impl.model.types.TypeNode;

public interface FunctionDescriptor extends CallableMember {

    @NotNull
    @Override
    List<DefaultNode> getParameters();

    @NotNull
    @Override
    Collection<OverridableDescriptor> getOverriddenDescriptors();

    /**
     * Declared to return FunctionDescriptor, so callers keep the function-specific accessors after
     * substitution without a cast.
     */
    @NotNull
    @Override
    FunctionDescriptor substitute(@NotNull TypeSubstitutor substitutor);

    boolean isSuspend();

    /**
     * May return null, so callers must check before using the receiver.
     */
    @Nullable
    ReceiverNode getReceiverParameter();

    @NotNull
    TypeNode getReturnType();

}
