package app.mainview.actions;

import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.search.BranchScope;
import app.search.SearchSort;
import app.search.SortOrder;

import melneren.driver.mobileapp.main.view.MainActivity;
import melneren.driver.mobileapp.main.viewModel.MainViewModel;

/**
 * FilterClickListener handles click events for filtering options in the MainActivity.
 * This listener updates the ViewModel based on user interactions with the filter UI.
 */
public final class FilterClickListener implements View.OnClickListener {

    public final MainActivity activity; // Reference to the MainActivity
    public final int action; // Action type to determine the behavior of the listener

    /**
     * Constructor for FilterClickListener.
     *
     * @param activity The instance of MainActivity to interact with.
     * @param action The action code representing the type of filter to apply.
     */
    public FilterClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    /**
     * This dispatches on the action code fixed at construction; codes 0–5 have their own branches
     * and every other value takes the default.
     */
    @Override
    public final void onClick(View v) {
        int max = MainActivity.REQUEST_NONE;
        switch (this.action) { // 현재 액션에 따라 처리
            case 0: // 첫 번째 액션: 거리 순으로 정렬
                this.activity.getViewModel().setFilter(SortOrder.DISTANCE); // 거리 순으로 필터 설정
                return;
            case 1: // 두 번째 액션: 수신일자 순으로 정렬
                this.activity.getViewModel().setFilter(SortOrder.RECEIPT);
                return;
            case 2: // 세 번째 액션: 회사 정렬
                this.activity.getViewModel().setSortType(BranchScope.COMPANY); // 회사 정렬
                return;
            case 3: // 네 번째 액션: 표시 상태 토글
                MainViewModel viewModel = this.activity.getViewModel();

                MutableStateFlow<SearchSort> sortTypeFlow = viewModel.getBottomSortSort();
                Object value = sortTypeFlow.getValue();
                // Visibility toggles only while no sort sheet is selected (NONE); under any other
                // sort type the click is ignored.
                boolean none = ((SearchSort) value) == SearchSort.NONE; // 현재 정렬 타입이 NONE인지 확인
                if (!none) { // NONE 타입이 아니면 처리하지 않음
                    return;
                }

                MutableStateFlow<Boolean> visibleFlow = viewModel.isSubDriverHome();
                Object v2 = visibleFlow.getValue();
                // XOR with true negates the flag, for example true becomes false; a null value in
                // the flow would throw NullPointerException on unboxing.
                visibleFlow.setValue((Boolean) v2 ^ true); // 표시 상태를 반전

                return;
            case 4: // 다섯 번째 액션: 회사 설정
                MainViewModel viewModel2 = this.activity.getViewModel();

                MutableStateFlow<SearchSort> sortTypeFlow2 = viewModel2.getBottomSortSort();
                Object value2 = sortTypeFlow2.getValue();
                // Clicking while COMPANY is already selected dismisses; otherwise COMPANY is
                // selected and titled. Either way the view event below is emitted.
                if (!(((SearchSort) value2) == SearchSort.COMPANY ? true : false)) { // 현재 값이 회사 정렬이 아닌 경우
                    value2 = null;
                }
                if (((SearchSort) value2) != null) { // 회사 정렬일 경우 알림 닫기
                    viewModel2.dismissAlert();
                } else {
                    SearchSort company = SearchSort.COMPANY; // 회사 정렬 타입 설정
                    sortTypeFlow2.setValue(company);

                    String s = "대리점 설정"; // 대리점 설정 텍스트
                    MutableStateFlow<String> titleText = viewModel2.getTitleText();
                    titleText.setValue(s); // 타이틀 텍스트 설정
                }
                viewModel2.emitViewEvent(1000); // 뷰 이벤트 전송
                return;
            case 5: // 여섯 번째 액션: 카운트 리셋
                this.activity.getViewModel().resetCount(); // 카운트 리셋
                return;
            // Any code outside 0–5 sets the count to 2. StateFlow ignores the set when the count
            // is already 2.
            default: // 기본 액션: 카운트 상태 변경
                MutableStateFlow<Integer> countState = this.activity.getViewModel().getBadgeCount();

                Integer valueOf = 2;
                countState.setValue(valueOf); // 카운트 상태 업데이트
                return;
        }
    }
}
