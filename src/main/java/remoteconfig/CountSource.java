/*
 * Single-method source of an integer count.
 */
package remoteconfig;

public interface CountSource {

    int getCount();

}
