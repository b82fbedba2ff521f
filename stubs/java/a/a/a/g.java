/*
 * Stand-in for the guide overlay's callback (not served): the overlay was tapped away.
 */
package a.a.a;

public interface g {

    void a();
}
