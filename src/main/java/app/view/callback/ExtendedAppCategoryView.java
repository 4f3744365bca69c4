/*
 * Extends AppCategoryView without adding members, so it keeps exactly the same category callbacks.
 */
package app.view.callback;

public interface ExtendedAppCategoryView extends AppCategoryView
{

}
