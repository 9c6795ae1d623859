/*
 * Immutable list of more than 32 elements, kept as a trie of 32-slot arrays plus a tail array
 * holding the last 1 to 32 elements. shift is the root level's bit shift and grows by 5 per level;
 * at 0 the root is itself one leaf. Each edit copies only the arrays on the path it changes and
 * returns a new vector. tailOffset decides whether an index lives in the tail or the trie.
 */
package unnamed;

import java.util.Arrays;
import java.util.ListIterator;

public final class PersistentVector extends PersistentListBase {
    public final int size;
    public final int shift;
    public final Object[] root;
    public final Object[] tail;

    public PersistentVector(Object[] root, Object[] tail, int size, int shift) {
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.shift = shift;
        if (size() <= 32) {
            Check.fail("Trie-based persistent vector should have at least 33 elements, got " + size());
        }
    }

    @Override
    public final PersistentBuilder builder() {
        return new PersistentBuilder(this, root, tail, shift);
    }

    @Override
    public final PersistentListBase removeMatching(ElementFilter filter) {
        PersistentBuilder persistentBuilder = new PersistentBuilder(this, root, tail, shift);
        persistentBuilder.removeMatching(filter);
        return persistentBuilder.build();
    }

    @Override
    public final PersistentListBase insertAt(int index, Object element) {
        int size = this.size;
        IndexChecks.checkPositionIndex(index, size);
        if (index == size) {
            return append(element);
        }
        int tailOffset = tailOffset();
        Object[] root = this.root;
        // Positions in the tail need no trie change. Earlier positions go through insertTree,
        // which shifts every later trie element right by one and carries the element pushed off
        // the trie's end in ref; that element becomes the tail's new first item.
        if (index >= tailOffset) {
            return insert(root, index - tailOffset, element);
        }
        Ref ref = new Ref(21, null);
        return insert(PersistentVector.insertTree(root, shift, index, element, ref), 0, ref.value);
    }

    @Override
    public final PersistentListBase removeAt(int index) {
        IndexChecks.checkElementIndex(index, size());
        int tailOffset = tailOffset();
        int shift = this.shift;
        Object[] root = this.root;
        // A trie removal runs the reverse. removeFromTree shifts later trie elements left and
        // pulls tail[0] in at the trie's end, then rebuild drops tail index 0.
        if (index >= tailOffset) {
            return rebuild(root, tailOffset, shift, index - tailOffset);
        }
        return rebuild(removeFromTree(root, shift, index, new Ref(21, this.tail[0])), tailOffset, shift, 0);
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, size());
        if (tailOffset() <= index) {
            // For size 70, index 66 is at or past tailOffset 64, so it is read from tail[2].
            return tail[index & 31];
        }
        Object[] node = root;
        int level = shift;
        while (level > 0) {
            node = (Object[]) node[BitUtils.indexSegment(index, level)];
            level -= 5;
        }
        return node[index & 31];
    }

    public final PersistentVector insert(Object[] root, int index, Object element) {
        int tailOffset = tailOffset();
        int size = this.size;
        int tailSize = size - tailOffset;
        Object[] tail = this.tail;
        Object[] newTail = Arrays.copyOf(tail, 32);
        // A tail with room shifts its elements from index right by one. A full tail instead spills
        // tail[31] into a new one-element tail and pushes the 32 edited elements into the trie as
        // a leaf.
        if (tailSize < 32) {
            ArrayCopy.copyRange(tail, newTail, index + 1, index, tailSize);
            newTail[index] = element;
            return new PersistentVector(root, newTail, size + 1, shift);
        }
        Object lastElement = tail[31];
        ArrayCopy.copyRange(tail, newTail, index + 1, index, tailSize - 1);
        newTail[index] = element;
        Object[] newLeaf = new Object[32];
        newLeaf[0] = lastElement;
        return appendLeaf(root, newTail, newLeaf);
    }

    @Override
    public final ListIterator listIterator(int index) {
        IndexChecks.checkPositionIndex(index, this.size);
        // The iterator receives the trie height; for example, shift 5 gives 2.
        return new VectorIterator(this.root, this.tail, index, this.size, (this.shift / 5) + 1);
    }

    @Override
    public final PersistentListBase append(Object element) {
        int tailOffset = tailOffset();
        int tailSize = this.size - tailOffset;
        Object[] root = this.root;
        Object[] tail = this.tail;
        // A full tail is pushed into the trie as a leaf, and element starts a new one-element
        // tail.
        if (tailSize < 32) {
            Object[] newTail = Arrays.copyOf(tail, 32);
            newTail[tailSize] = element;
            return new PersistentVector(root, newTail, this.size + 1, this.shift);
        }
        Object[] newLeaf = new Object[32];
        newLeaf[0] = element;
        return appendLeaf(root, tail, newLeaf);
    }

    @Override
    public final PersistentListBase setAt(int index, Object element) {
        int size = this.size;
        IndexChecks.checkElementIndex(index, size);
        int tailOffset = tailOffset();
        Object[] root = this.root;
        Object[] tail = this.tail;
        int shift = this.shift;
        if (tailOffset <= index) {
            Object[] newTail = Arrays.copyOf(tail, 32);
            newTail[index & 31] = element;
            return new PersistentVector(root, newTail, size, shift);
        }
        Object[] newRoot = PersistentVector.setTree(shift, index, element, root);
        return new PersistentVector(newRoot, tail, size, shift);
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final PersistentListBase rebuild(Object[] root, int rootSize, int shift, int index) {
        int tailSize = this.size - rootSize;
        // Removing the only tail element needs a new tail, so popTree takes the trie's last leaf,
        // and a root left with one child drops a level. For size 65 at shift 5, popping index 63
        // clears root slot 1, so leaf 0 becomes the root at shift 0 with size 64. At shift 0, the
        // root leaf becomes a SingleNodeVector.
        if (tailSize == 1) {
            if (shift == 0) {
                if (root.length == 33) {
                    root = Arrays.copyOf(root, 32);
                }
                return new SingleNodeVector(root);
            }
            Ref ref = new Ref(21, null);
            Object[] newRoot = PersistentVector.popTree(root, shift, rootSize - 1, ref);
            Object[] newTail = (Object[]) ref.value;
            if (newRoot[1] == null) {
                return new PersistentVector((Object[]) newRoot[0], newTail, rootSize, shift - 5);
            }
            return new PersistentVector(newRoot, newTail, rootSize, shift);
        }
        Object[] tail = this.tail;
        Object[] newTail = Arrays.copyOf(tail, 32);
        int lastIndex = tailSize - 1;
        // Otherwise the elements after index move left by one, and the vacated last slot is
        // cleared so no stale reference stays in the copy.
        if (index < lastIndex) {
            ArrayCopy.copyRange(tail, newTail, index, index + 1, tailSize);
        }
        newTail[lastIndex] = null;
        return new PersistentVector(root, newTail, (rootSize + tailSize) - 1, shift);
    }

    public final Object[] newPath(int shift, Object[] node, Object[] leaf) {
        // The slot comes from size()-1, the last index of the full leaf being pushed. Missing
        // nodes are created on the way down, and the leaf is stored at the shift-5 level.
        int slot = BitUtils.indexSegment(size() - 1, shift);
        Object[] newNode = node != null ? Arrays.copyOf(node, 32) : new Object[32];
        if (shift == 5) {
            newNode[slot] = leaf;
            return newNode;
        }
        newNode[slot] = newPath(shift - 5, (Object[]) newNode[slot], leaf);
        return newNode;
    }

    // Index of the first element stored in the tail rather than in the trie.
    public final int tailOffset() {
        // Size 70 gives 69 & -32 = 64, so indices 64..69 are in the tail; size 64 gives 32,
        // leaving a full 32-element tail.
        return (this.size - 1) & (-32);
    }

    public static Object[] insertTree(Object[] node, int shift, int index, Object element, Ref ref) {
        Object[] newNode;
        int slot = BitUtils.indexSegment(index, shift);
        if (shift == 0) {
            // At slot 0 every position of the new leaf is overwritten, so a blank array replaces
            // the copy.
            if (slot == 0) {
                newNode = new Object[32];
            } else {
                newNode = Arrays.copyOf(node, 32);
            }
            ArrayCopy.copyRange(node, newNode, slot + 1, slot, 31);
            ref.value = node[31];
            newNode[slot] = element;
            return newNode;
        }
        Object[] copy = Arrays.copyOf(node, 32);
        int childShift = shift - 5;
        copy[slot] = insertTree((Object[]) node[slot], childShift, index, element, ref);
        // Each later non-null sibling receives the carried element at its front and passes its own
        // last element on through ref.
        while (true) {
            slot++;
            if (slot < 32 && copy[slot] != null) {
                copy[slot] = insertTree((Object[]) node[slot], childShift, 0, ref.value, ref);
            } else {
                return copy;
            }
        }
    }

    /**
     * Walks to the leaf holding index, stores that leaf in ref and clears its slot. When the
     * cleared slot is 0 the node returns null, so emptied nodes disappear up the path.
     */
    public static Object[] popTree(Object[] node, int shift, int index, Ref ref) {
        Object[] newChild;
        int slot = BitUtils.indexSegment(index, shift);
        if (shift == 5) {
            ref.value = node[slot];
            newChild = null;
        } else {
            newChild = popTree((Object[]) node[slot], shift - 5, index, ref);
        }
        if (newChild == null && slot == 0) {
            return null;
        }
        Object[] copy = Arrays.copyOf(node, 32);
        copy[slot] = newChild;
        return copy;
    }

    public final Object[] removeFromTree(Object[] node, int shift, int index, Ref ref) {
        int lastSlot;
        int slot = BitUtils.indexSegment(index, shift);
        if (shift == 0) {
            Object[] newNode = slot == 0 ? new Object[32] : Arrays.copyOf(node, 32);
            ArrayCopy.copyRange(node, newNode, slot, slot + 1, 32);
            newNode[31] = ref.value;
            ref.value = node[slot];
            return newNode;
        }
        // A full node uses slot 31. Otherwise the last occupied slot comes from the trie's last
        // index, tailOffset-1.
        if (node[31] == null) {
            lastSlot = BitUtils.indexSegment(tailOffset() - 1, shift);
        } else {
            lastSlot = 31;
        }
        Object[] copy = Arrays.copyOf(node, 32);
        int childShift = shift - 5;
        int firstShifted = slot + 1;
        if (firstShifted <= lastSlot) {
            // Siblings are handled right to left. Each loses its first element to ref, which fills
            // the previous sibling's last slot, before the target child is edited.
            while (true) {
                copy[lastSlot] = removeFromTree((Object[]) copy[lastSlot], childShift, 0, ref);
                if (lastSlot == firstShifted) {
                    break;
                }
                lastSlot--;
            }
        }
        copy[slot] = removeFromTree((Object[]) copy[slot], childShift, index, ref);
        return copy;
    }

    public static Object[] setTree(int shift, int index, Object element, Object[] node) {
        int slot = BitUtils.indexSegment(index, shift);
        Object[] copy = Arrays.copyOf(node, 32);
        if (shift == 0) {
            copy[slot] = element;
            return copy;
        }
        copy[slot] = setTree(shift - 5, index, element, (Object[]) copy[slot]);
        return copy;
    }

    public final PersistentVector appendLeaf(Object[] root, Object[] leaf, Object[] newTail) {
        int leafCount = this.size >> 5;
        int shift = this.shift;
        // Growth happens when the leaf count, including the one being pushed, exceeds 1 << shift.
        // At shift 0 and size 64 this gives 2 > 1, so the old root leaf becomes slot 0 of a new
        // root at shift 5.
        if (leafCount > (1 << shift)) {
            // The trie is full; grow it by one level.
            Object[] newRoot = new Object[32];
            newRoot[0] = root;
            int newShift = shift + 5;
            return new PersistentVector(newPath(newShift, newRoot, leaf), newTail, this.size + 1, newShift);
        }
        return new PersistentVector(newPath(shift, root, leaf), newTail, this.size + 1, shift);
    }
}
