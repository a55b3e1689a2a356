package com.elrotro.utils;

import com.badlogic.gdx.utils.Array;

/**
 * A shuffle bag: hands out every item once in random order, then starts a new round.
 */
public class RandomUtil<T> {
    private final T[] items;
    private final Array<T> bag = new Array<T>();

    public RandomUtil(T[] items) {
        this.items = items;
    }

    public T getListRandom() {
        // The bag is refilled only once it is empty, so an item never repeats within a round but
        // can across two.
        if (bag.isEmpty()) {
            bag.addAll(items);
            bag.shuffle();
        }
        return bag.pop();
    }
}
