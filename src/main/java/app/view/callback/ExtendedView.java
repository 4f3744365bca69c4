/*
 * BaseView variant that redeclares onStatusChanged with the same signature and renamed parameters,
 * and adds a details update callback with six values.
 */
package app.view.callback;

public interface ExtendedView extends BaseView
{
    @Override
    void onStatusChanged(int status, String title, int contentIcon, int buttonText, int action);

    void onDetailsUpdated(int dateTime, int size, String title, String startTime, int statusText, int timeUpdated);
}
