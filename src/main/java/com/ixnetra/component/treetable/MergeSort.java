/*
 * Sorts an array in place by recursive halving. sort keeps the array and a buffer of the same size
 * in fields, and mergeSort splits index ranges. merge combines two sorted halves through the
 * buffer, then copies the result back. compareElementsAt reads toSort by index, so it only makes
 * sense while sort runs.
 */
package com.ixnetra.component.treetable;

/**
 * Stable merge sort of an array in place; subclasses compare two elements of toSort.
 */
public abstract class MergeSort {
  protected Object[] toSort;
  protected Object[] swapSpace;

  public void sort(Object[] array) {
    if (array != null && array.length > 1) {
      swapSpace = new Object[array.length];
      toSort = array;
      mergeSort(0, array.length - 1);
      // The fields are cleared so the object keeps no references to the array once sorting ends.
      swapSpace = null;
      toSort = null;
    }
  }

  public abstract int compareElementsAt(int index1, int index2);

  protected void mergeSort(int begin, int end) {
    if (begin != end) {
      // For begin 0 and end 4, mid is 2, giving the halves 0..2 and 3..4.
      int mid = (begin + end) / 2;
      mergeSort(begin, mid);
      mergeSort(mid + 1, end);
      merge(begin, mid, end);
    }
  }

  protected void merge(int begin, int middle, int end) {
    int first = begin;
    int second = middle + 1;
    int count = begin;
    while (first <= middle && second <= end) {
      // Only a strictly smaller right element goes first, so equal elements keep their order.
      if (compareElementsAt(second, first) < 0) {
        swapSpace[count++] = toSort[second++];
      } else {
        swapSpace[count++] = toSort[first++];
      }
    }
    while (first <= middle) {
      swapSpace[count++] = toSort[first++];
    }
    while (second <= end) {
      swapSpace[count++] = toSort[second++];
    }
    for (count = begin; count <= end; count++) {
      toSort[count] = swapSpace[count];
    }
  }
}
