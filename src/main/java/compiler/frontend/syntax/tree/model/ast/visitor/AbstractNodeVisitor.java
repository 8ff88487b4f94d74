/*
 * Supplies default behavior for a two-parameter node visitor, so a subclass only has to implement
 * visitNew. Each visit method forwards the node and its extra data to one target: throw, switch
 * and while nodes go to visitNew, finally nodes go to visitPackage, and the other kinds go to
 * visitNothing, which returns null. Because visitPackage also forwards to visitNothing, overriding
 * visitNothing changes the result for package and finally nodes too.
 */
package compiler.frontend.syntax.tree.model.ast.visitor;

import compiler.frontend.syntax.tree.model.ast.CatchNode;
import compiler.frontend.syntax.tree.model.ast.DefaultNode;
import compiler.frontend.syntax.tree.model.ast.ElseNode;
import compiler.frontend.syntax.tree.model.ast.ExpressionNode;
import compiler.frontend.syntax.tree.model.ast.FinallyNode;
import compiler.frontend.syntax.tree.model.ast.ImportNode;
import compiler.frontend.syntax.tree.model.ast.NewNode;
import compiler.frontend.syntax.tree.model.ast.Node;
import compiler.frontend.syntax.tree.model.ast.NodeVisitor;
import compiler.frontend.syntax.tree.model.ast.PackageNode;
import compiler.frontend.syntax.tree.model.ast.SwitchNode;
import compiler.frontend.syntax.tree.model.ast.ThisNode;
import compiler.frontend.syntax.tree.model.ast.ThrowNode;
import compiler.frontend.syntax.tree.model.ast.ThrowsNode;
import compiler.frontend.syntax.tree.model.ast.WhileNode;

public abstract class AbstractNodeVisitor<R, D> implements NodeVisitor<R, D> {
    // Fallback for node kinds that are not routed to visitNew; yields no result.
    public R visitNothing(Node n, D extraInfos) {
        return null;
    }
    /**
     * Finally nodes also arrive here through visitFinally, so overriding this method changes the
     * result for both kinds.
     */
    public R visitPackage(PackageNode n, D extraInfos) {
        return visitNothing(n, extraInfos);
    }
    @Override
    public R visitThis(ThisNode n, D extraInfos) {
        return visitNothing(n, extraInfos);
    }
    @Override
    public R visitThrow(ThrowNode n, D extraInfos) {
        return visitNew(n, extraInfos);
    }
    @Override
    public R visitSwitch(SwitchNode n, D extraInfos) {
        return visitNew(n, extraInfos);
    }
    @Override
    public R visitElse(ElseNode n, D extraInfos) {
        return visitNothing(n, extraInfos);
    }
    @Override
    public R visitExpression(ExpressionNode n, D extraInfos) {
        return visitNothing(n, extraInfos);
    }
    @Override
    public R visitFinally(FinallyNode n, D extraInfos) {
        // Goes through visitPackage rather than straight to visitNothing, so it returns null only
        // while visitPackage keeps its default.
        return visitPackage(n, extraInfos);
    }
    @Override
    public R visitCatch(CatchNode n, D extraInfos) {
        return visitNothing(n, extraInfos);
    }
    @Override
    public R visitDefaultCase(DefaultNode n, D extraInfos) {
        return visitNothing(n, extraInfos);
    }
    @Override
    public R visitWhile(WhileNode n, D extraInfos) {
        return visitNew(n, extraInfos);
    }
    @Override
    public R visitThrows(ThrowsNode n, D extraInfos) {
        return visitNothing(n, extraInfos);
    }
    @Override
    public R visitImport(ImportNode n, D extraInfos) {
        return visitNothing(n, extraInfos);
    }
    /**
     * Each subclass must supply this, and it receives the throw, switch and while nodes forwarded
     * above unless their visit methods are overridden.
     */
    @Override
    public abstract R visitNew(NewNode n, D extraInfos);
}
