/*
 * Represents one connection point of a layout element, which can be tied to an anchor on another
 * element with margins used by a constraint solver. connectTo checks compatibility, stores the
 * target and registers this anchor in the target's dependents set, so links are recorded at both
 * ends; reset undoes that registration. The dependents set is created on first use and set back to
 * null when reset empties it, so code reading it must handle null.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class WidgetAnchor {
    public final LayoutElement owner;
    public final int type;
    public int connectionMargin = 0;
    /**
     * Integer.MIN_VALUE marks this margin as absent, and getResolvedMargin then falls back to
     * connectionMargin.
     */
    public int resolvedMargin = Integer.MIN_VALUE;
    public WidgetAnchor target;
    public HashSet dependents = null;
    public int margin;
    public boolean hasMargin;
    public SolverVariable solverVariable;

    public WidgetAnchor(LayoutElement owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    public final void connect(WidgetAnchor target, int margin) {
        connectTo(target, margin, Integer.MIN_VALUE, false);
    }

    /**
     * A null target disconnects and still reports success. Otherwise the link is made when force
     * is set or isValidConnection passes, and a false result leaves the anchor untouched.
     */
    public final boolean connectTo(WidgetAnchor target, int connectionMargin, int resolvedMargin, boolean force) {
        if (target == null) {
            reset();
            return true;
        }
        if (force || isValidConnection(target)) {
            this.target = target;
            if (target.dependents == null) {
                target.dependents = new HashSet();
            }
            HashSet hashSet = this.target.dependents;
            if (hashSet != null) {
                hashSet.add(this);
            }
            this.connectionMargin = connectionMargin;
            this.resolvedMargin = resolvedMargin;
            return true;
        }
        return false;
    }

    public final void addDependentsToSolver(int numLinearSystems, SolverSystem solverSystem, ArrayList arrayList) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                // Adds each dependent anchor's owner to the solver, not this anchor's own owner.
                PrefsUtil.addToSolver(((WidgetAnchor) it.next()).owner, numLinearSystems, arrayList, solverSystem);
            }
        }
    }

    public final int getMargin() {
        // margin counts only once setMargin has run; reset makes this return 0 again.
        if (!this.hasMargin) {
            return 0;
        }
        return this.margin;
    }

    public final int getResolvedMargin() {
        // An owner at visibility 8 contributes no margin. Otherwise the stored resolvedMargin wins
        // only when it is set and the target's owner is also at visibility 8. Example:
        // connectionMargin 16 with resolvedMargin 4 gives 16 for a visible target, 4 for a target
        // at 8, and 0 when the owner itself is at 8.
        if (this.owner.visibility == 8) {
            return 0;
        }
        int resolvedMargin = this.resolvedMargin;
        if (resolvedMargin != Integer.MIN_VALUE) {
            WidgetAnchor widgetAnchor = this.target;
            if (widgetAnchor != null && widgetAnchor.owner.visibility == 8) {
                return resolvedMargin;
            }
        }
        return this.connectionMargin;
    }

    /**
     * Only kinds 1 to 4 (left, top, right, bottom) map to the opposite side anchor of the owner;
     * kinds 0 and 5 to 8 return null. Any other kind is treated as a programming error.
     */
    public final WidgetAnchor getSideAnchor() {
        int type = this.type;
        int kind = AnchorType.kind(type);
        LayoutElement layoutElement = this.owner;
        switch (kind) {
            case 1:
                return layoutElement.right;
            case 2:
                return layoutElement.bottom;
            case 3:
                return layoutElement.left;
            case 4:
                return layoutElement.top;
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            default:
                throw new AssertionError(AnchorType.describe(type));
        }
    }

    /**
     * True when any anchor that depends on this one has its opposite side connected on its own
     * owner.
     */
    public final boolean hasResolvedDependent() {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                if (((WidgetAnchor) it.next()).getSideAnchor().isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final boolean isValidConnection(WidgetAnchor anchor) {
        if (anchor == null) {
            return false;
        }
        int type = this.type;
        LayoutElement targetOwner = anchor.owner;
        int targetType = anchor.type;
        // Anchors of the same type connect freely, except type 6, which also needs both owners to
        // report a baseline.
        if (targetType == type) {
            if (type != 6) {
                return true;
            }
            if (!targetOwner.hasBaseline || !this.owner.hasBaseline) {
                return false;
            }
            return true;
        }
        // Mixed types follow this anchor's kind. Kinds 1 and 3 accept target types 2 and 4, kinds
        // 2 and 4 accept 3 and 5, and a Guideline owner adds type 8 or 9 respectively. Kind 5
        // refuses 2 and 4, kind 6 refuses 6, 8 and 9, and kinds 0, 7 and 8 refuse all. Example:
        // kind 1 with a type 8 target passes only for a Guideline owner.
        switch (AnchorType.kind(type)) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                boolean horizontal = targetType == 2 || targetType == 4;
                if (targetOwner instanceof Guideline) {
                    return horizontal || targetType == 8;
                }
                return horizontal;
            case 2:
            case 4:
                boolean vertical = targetType == 3 || targetType == 5;
                if (targetOwner instanceof Guideline) {
                    return vertical || targetType == 9;
                }
                return vertical;
            case 5:
                return (targetType == 2 || targetType == 4) ? false : true;
            case 6:
                if (targetType == 6 || targetType == 8 || targetType == 9) {
                    return false;
                }
                return true;
            default:
                throw new AssertionError(AnchorType.describe(type));
        }
    }

    public final void reset() {
        HashSet hashSet;
        // Removes this anchor from its target's dependents and drops that set once it is empty,
        // keeping the null-when-empty rule.
        WidgetAnchor widgetAnchor = this.target;
        if (widgetAnchor != null && (hashSet = widgetAnchor.dependents) != null) {
            hashSet.remove(this);
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }
        this.dependents = null;
        this.target = null;
        this.connectionMargin = 0;
        this.resolvedMargin = Integer.MIN_VALUE;
        this.hasMargin = false;
        this.margin = 0;
    }

    public final void ensureSolverVariable() {
        // Creates the solver variable once and resets it on later calls, so the same object is
        // reused across solves.
        SolverVariable solverVariable = this.solverVariable;
        if (solverVariable == null) {
            this.solverVariable = new SolverVariable(1);
        } else {
            solverVariable.reset();
        }
    }

    public final void setMargin(int margin) {
        this.margin = margin;
        this.hasMargin = true;
    }

    @Override
    public final String toString() {
        return this.owner.identifier + ":" + AnchorType.describe(this.type);
    }
}
