package app.mainview.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import herodv.melneren.driver.mobileapp.R;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.binding2.MainDrawerBinding;
import app.search.BranchScope;
import app.search.SearchSort;
import app.search.SortOrder;

import melneren.driver.mobileapp.main.view.MainActivity;
import melneren.driver.mobileapp.main.viewModel.MainViewModel;
import melneren.driver.mobileapp.setting.withdraw.request.view.WithdrawActivity;

/**
 * MainMenuClickListener handles click events for the main menu in the MainActivity.
 * It responds to user interactions by executing corresponding actions based on the
 * specified action code. Each action updates the ViewModel or starts new activities
 * depending on the clicked menu item.
 */
public final class MainMenuClickListener implements View.OnClickListener {

    public final MainActivity activity; // Reference to the MainActivity
    public final int action; // Action code to determine the behavior on click

    /**
     * Constructor for MainMenuClickListener.
     *
     * @param activity The instance of MainActivity.
     * @param action The action code representing the type of menu click.
     */
    public MainMenuClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    /**
     * Handles the click event for menu items.
     *
     * Based on the action code, different operations are executed.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        Integer defaultHeight = 1000; // 기본 높이 선언
        // The action code is fixed at construction; any value outside 0–8, including a negative
        // one, falls to the default branch and opens WithdrawActivity.
        switch (action) {
            case 0:
                this.activity.getViewModel().dismissAlert(); // 알림 닫기
                return; // 종료

            case 1:
                this.activity.getViewModel().setFilter(SortOrder.EMERGENCY); // 긴급 필터 설정
                return; // 종료

            case 2:
                this.activity.getViewModel().setSortType(BranchScope.ALL); // 모든 브랜치 정렬 설정
                return; // 종료

            case 3:
                this.activity.getViewModel().setSortType(BranchScope.CUSTOM); // 사용자 정의 브랜치 정렬 설정
                return; // 종료

            case 4:
                ((MainDrawerBinding) this.activity.getBinding()).drawerLayout.closeDrawer(((MainDrawerBinding) this.activity.getBinding()).navigationView); // 드로어 닫기
                return; // 종료

            case 5:
                MainViewModel viewModel = this.activity.getViewModel();

                MutableStateFlow<SearchSort> sortTypeFlow = viewModel.getBottomSortSort(); // 정렬 유형 플로우 가져오기
                Object value = sortTypeFlow.getValue(); // 현재 값 가져오기
                // value keeps the current sort only when it is DISTANCE; any other value,
                // including null, becomes null, so the else branch selects DISTANCE.
                if (((SearchSort) value) != SearchSort.DISTANCE) { // 현재 값이 DISTANCE가 아닌 경우
                    value = null;
                }
                // A second click while DISTANCE is already selected calls dismissAlert and leaves
                // the sort type and title unchanged.
                if (((SearchSort) value) != null) {
                    viewModel.dismissAlert(); // 알림 닫기
                } else {

                    SearchSort searchSort = SearchSort.DISTANCE;
                    sortTypeFlow.setValue(searchSort); // 정렬 유형 업데이트

                    Context applicationContext = viewModel.getContext();
                    String title = applicationContext.getString(R.string.dialog_setting_sub_title_02); // 제목 가져오기
                    MutableStateFlow<String> titleText = viewModel.getTitleText(); // 제목 텍스트 플로우 가져오기
                    titleText.setValue(title); // 제목 업데이트
                }

                // This runs on both branches, so a dismissing click still emits a view event.
                viewModel.emitViewEvent(defaultHeight); // 뷰 이벤트 방출
                return; // 종료

            case 6:
                MainViewModel viewModel2 = this.activity.getViewModel();

                MutableStateFlow<SearchSort> sortTypeFlow2 = viewModel2.getBottomSortSort(); // 정렬 유형 플로우 가져오기
                Object value2 = sortTypeFlow2.getValue(); // 현재 값 가져오기
                // This is the same toggle as case 5, keyed on SORT, with a literal title instead
                // of a string resource.
                if (((SearchSort) value2) != SearchSort.SORT) { // 현재 값이 SORT가 아닌 경우
                    value2 = null;
                }
                if (((SearchSort) value2) != null) {
                    viewModel2.dismissAlert(); // 알림 닫기
                } else {

                    SearchSort searchSort2 = SearchSort.SORT;
                    sortTypeFlow2.setValue(searchSort2); // 정렬 유형 업데이트

                    String title2 = "정렬 설정";
                    MutableStateFlow<String> titleText2 = viewModel2.getTitleText(); // 제목 텍스트 플로우 가져오기
                    titleText2.setValue(title2); // 제목 업데이트
                }

                viewModel2.emitViewEvent(defaultHeight); // 뷰 이벤트 방출
                return; // 종료

            case 7:
                // StateFlow drops a value equal to the current one, so repeated clicks while the
                // count is already 1 emit nothing new.
                MutableStateFlow<Integer> countState = this.activity.getViewModel().getBadgeCount(); // 카운트 상태 가져오기
                Integer value3 = 1; // 1로 설정
                countState.setValue(value3); // 카운트 상태 업데이트
                return; // 종료

            case 8:
                this.activity.getViewModel().dismissAlert(); // 알림 닫기
                return; // 종료

            default:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) WithdrawActivity.class));
                return; // 종료
        }
    }
}
