// Stand-in for the unserved ncapdevi FragNav library: one stack of fragments per bottom-bar tab,
// shown in a container of a support FragmentManager.
package com.ncapdevi.fragnav;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Each tab's stack starts with its root fragment. Only the top fragment of the current tab is
 * attached; the others are detached and keep their state. Every change is carried out at once.
 */
public class FragNavController {

    private static final String TAG_PREFIX = "fragnav:";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<Stack<Fragment>> stacks = new ArrayList<>();
    private int currentIndex;
    private int tagCount;

    private FragNavController(Builder builder) {
        fragmentManager = builder.fragmentManager;
        containerId = builder.containerId;
        currentIndex = builder.selectedTabIndex;
        for (Fragment root : builder.rootFragments) {
            Stack<Fragment> stack = new Stack<>();
            stack.push(root);
            stacks.add(stack);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (builder.savedInstanceState != null) {
            // The fragments a former controller showed come back with the activity; they
            // would lie over the new roots.
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment.getTag() != null && fragment.getTag().startsWith(TAG_PREFIX))
                    transaction.remove(fragment);
            }
        }
        show(transaction, getCurrentFrag());
        commit(transaction);
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager,
                                     int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    /** Puts the fragment on top of the current tab's stack and shows it. */
    public void pushFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.detach(getCurrentFrag());
        show(transaction, fragment);
        commit(transaction);
        stacks.get(currentIndex).push(fragment);
    }

    /** Removes the top fragment of the current tab and shows the one beneath; a root stays. */
    public void popFragment() {
        Stack<Fragment> stack = stacks.get(currentIndex);
        if (stack.size() <= 1)
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(stack.pop());
        show(transaction, stack.peek());
        commit(transaction);
    }

    /** Shows the top fragment of the tab at index. */
    public void switchTab(int index) {
        if (index == currentIndex)
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.detach(getCurrentFrag());
        currentIndex = index;
        show(transaction, getCurrentFrag());
        commit(transaction);
    }

    public Fragment getCurrentFrag() {
        return stacks.get(currentIndex).peek();
    }

    /** A copy of the current tab's stack, root first. */
    public Stack<Fragment> getCurrentStack() {
        Stack<Fragment> copy = new Stack<>();
        copy.addAll(stacks.get(currentIndex));
        return copy;
    }

    public int getCurrentStackIndex() {
        return currentIndex;
    }

    private void show(FragmentTransaction transaction, Fragment fragment) {
        if (fragment.isDetached())
            transaction.attach(fragment);
        else if (!fragment.isAdded())
            transaction.add(containerId, fragment, TAG_PREFIX + tagCount++);
    }

    private void commit(FragmentTransaction transaction) {
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }

    public static final class Builder {

        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private List<Fragment> rootFragments = new ArrayList<>();
        private int selectedTabIndex;

        private Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        public Builder rootFragments(List<Fragment> rootFragments) {
            this.rootFragments = rootFragments;
            return this;
        }

        public Builder selectedTabIndex(int selectedTabIndex) {
            this.selectedTabIndex = selectedTabIndex;
            return this;
        }

        public FragNavController build() {
            return new FragNavController(this);
        }
    }
}
