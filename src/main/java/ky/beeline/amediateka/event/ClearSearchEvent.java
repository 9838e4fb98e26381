package ky.beeline.amediateka.event;

/**
 * Posted by the search results header's cancel: clears the search and shows the filters again.
 */
public class ClearSearchEvent {
}
